/*
 * Decides where the app goes when the fast splash ends, based on the cached user, and hands off to
 * AppCoordinator.
 */
package com.alnetor.ewaapp.splash.v2

import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator

import javax.inject.Inject

class FastSplashCoordinator @Inject constructor(
    private val appCoordinator: AppCoordinator,
    private val userInteractor: UserInteractor,
    private val preferencesManager: PreferencesManager,
) {

    fun fastSplashFinished() {
        val user = userInteractor.getUser()
        // A default user, or one with an empty language code or active profile, goes to
        // onboarding. Onboarding data and the user cache are cleared first, so it starts fresh.
        if (user.isDefault() || user.languageCode.isEmpty() || user.activeProfile.isEmpty()) {

            preferencesManager.clearOnboardingData()
            userInteractor.releaseCache()
            appCoordinator.openOnboarding()
        } else {
            appCoordinator.openBottomNavigation()
        }
    }
}
