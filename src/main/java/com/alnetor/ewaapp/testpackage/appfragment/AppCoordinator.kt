/*
 * Switches the app between its top-level flows by replacing the root screen through the router and
 * recording the matching AppState. Splash, onboarding and bottom navigation each call
 * newRootScreen with a block that sets that state. Onboarding also changes the sub-session type.
 * The in-app update screen is pushed with navigateTo instead, and it leaves the app state
 * unchanged.
 */
package com.alnetor.ewaapp.testpackage.appfragment

import com.alnetor.ewa_core.prelogin.onboardingwhite.WayToOnboarding
import com.alnetor.ewaapp.onboarding.OnboardingVersionProvider
import com.alnetor.ewaapp.session.subsession.SubSessionFeature
import com.alnetor.ewaapp.session.subsession.SubSessionTypes
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.testpackage.appfragment.di.AppFragmentScope
import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.navigation.EwaRouter
import javax.inject.Inject

@AppFragmentScope
class AppCoordinator @Inject constructor(
        private val router: EwaRouter,
        private val onboardingVersionProvider: OnboardingVersionProvider,
        private val appStateManager: AppStateManager,
        private val subSessionFeature: SubSessionFeature
) {
    fun openSplash() {
        router.newRootScreen(Screens.SplashScreen()) {
            appStateManager.appState = AppState.LAUNCH
        }
    }

    fun openOnboarding() {
        // If no onboarding way is provided, the safe call yields null and nothing is opened.
        // Because the when is the block's value, the compiler requires it to cover every
        // WayToOnboarding value.
        onboardingVersionProvider.wayToOnboarding?.run {
            when (this) {
                WayToOnboarding.ONBOARDING_FAST -> Screens.FastOnboardingScreen()
                WayToOnboarding.ONBOARDING_FAST_IOS -> Screens.FastIosOnboardingScreen()
                WayToOnboarding.ONBOARDING_CHAT -> Screens.ChatOnboardingScreen()
            }
        }?.run {
            // For example, ONBOARDING_CHAT becomes ChatOnboardingScreen, which is made the new
            // root here.
            router.newRootScreen(this) {
                appStateManager.appState = AppState.ONBOARDING
                subSessionFeature.accept(SubSessionFeature.Wish.ChangeSubSessionType(SubSessionTypes.ONBOARDING))
            }
        }
    }

    fun openBottomNavigation() {
        router.newRootScreen(Screens.BottomNavigationScreen()) {
            appStateManager.appState = AppState.MAIN
        }
    }

    fun openInAppUpdate() {
        // Added on top of the current stack, so exiting from it returns to the previous screen.
        router.navigateTo(Screens.InAppUpdateScreen())
    }

}
