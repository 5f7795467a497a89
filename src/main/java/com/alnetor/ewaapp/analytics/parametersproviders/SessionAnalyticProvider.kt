/*
 * Adds the session start time and lifetime to events, but only while the app is in the foreground
 * and SessionBinding has session data.
 */
package com.alnetor.ewaapp.analytics.parametersproviders

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.ewaapp.analytics.additionalparams.EventParametersProvider
import com.alnetor.ewaapp.session.SessionBinding
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.ewaapp.utils.appstate.LifecycleAppState
import javax.inject.Inject

class SessionAnalyticProvider
@Inject constructor(
    private val appStateManager: AppStateManager,
    private val sessionBinding: SessionBinding,
) : EventParametersProvider {

    override fun provideParametersForEvent(event: AnalyticEvent): Map<String, Any> {
        return buildMap<String, Any> {
            // Any other lifecycle state, including background, leaves the map empty.
            val isForeground = appStateManager.lifecycleAppState == LifecycleAppState.FOREGROUND

            if (isForeground) {
                // A null session param also leaves the map empty, so both keys appear together or
                // not at all.
                sessionBinding.getAnalyticSessionParam()?.let { sessionParams ->
                    this += "session_start" to sessionParams.startSessionTime
                    this += "session_lifetime" to sessionParams.sessionLifetime
                }
            }
        }
    }
}
