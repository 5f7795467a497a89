package com.alnetor.ewaapp.onboarding

import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewaapp.testpackage.Screens
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator
import com.alnetor.ewaapp.utils.appstate.AppState
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.navigation.EwaRouter

import javax.inject.Inject

class OnboardingCoordinator @Inject constructor(
    private val appCoordinator: AppCoordinator,
    private val router: EwaRouter,
    private val appStateManager: AppStateManager,
    private val deeplinkManager: DeeplinkManager
) {

    fun openCourses() {
        deeplinkManager.handleDeeplink("ewa://courses")
        openMainScreen()
    }

    fun openBooks() {
        deeplinkManager.handleDeeplink("ewa://books")
        openMainScreen()
    }

    fun openBook(bookId: String) {
        deeplinkManager.handleDeeplink("ewa://books/$bookId/read")
        openMainScreen()
    }

    fun openLesson(courseId: String, lessonId: String) {
        deeplinkManager.handleDeeplink("ewa://courses/$courseId/$lessonId")
        openMainScreen()
    }

    fun goToFeedback() {
        // Asks the router for a new root chain of bottom navigation with a feedback screen on top,
        // and passes a callback that sets the app state to MAIN.
        router.newRootChain(
            Screens.BottomNavigationScreen(),
            Screens.NewFeedbackScreen("Settings", "support")
        ) { appStateManager.appState = AppState.MAIN }
    }

    fun closeOnboarding() {
        router.exit()
    }

    private fun openMainScreen() {
        appCoordinator.openBottomNavigation()
    }
}
