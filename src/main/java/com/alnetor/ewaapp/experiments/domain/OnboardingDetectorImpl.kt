/*
 * Treats onboarding as finished whenever the app state is neither LAUNCH nor ONBOARDING. Any other
 * state, current or added later, therefore counts as done.
 */
package com.alnetor.ewaapp.experiments.domain

import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import javax.inject.Inject

class OnboardingDetectorImpl @Inject constructor(
    private val appStateStateManager: AppStateManager
) : OnboardingDetector {

    override fun didFinishedOnboarding(): Boolean {
        return appStateStateManager.appState != AppState.LAUNCH && appStateStateManager.appState != AppState.ONBOARDING
    }

}
