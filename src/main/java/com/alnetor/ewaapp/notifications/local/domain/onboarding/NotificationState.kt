/*
 * Inputs for building a schedule: app state, language code and begin date.
 */
package com.alnetor.ewaapp.notifications.local.domain.onboarding

import com.alnetor.ewaapp.utils.appstate.AppState
import java.util.Date

internal data class NotificationState(val appState: AppState, val langCode: String, val date: Date)
