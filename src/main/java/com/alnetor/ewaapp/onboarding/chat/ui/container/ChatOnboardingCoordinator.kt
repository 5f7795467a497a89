/*
 * Drives navigation for the chat onboarding flow: each method issues one router command, and some
 * first log an analytics event. start, openSpace and openSync set a new root screen, openChat
 * navigates to the chat screen, and back logs and exits. The payment error dialog gets its message
 * from the caller.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.container

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.chat.di.ChatOnboardingContainerScope
import com.alnetor.ewaapp.onboarding.chat.ui.Screens
import com.alnetor.ewaapp.onboarding.common.events.OnboardingBackPressed
import com.alnetor.ewaapp.onboarding.common.events.OnboardingStartWithoutAccountTapped
import com.alnetor.ewaapp.onboarding.common.events.OnboardingViewed
import com.alnetor.navigation.FlowRouter

import javax.inject.Inject

@ChatOnboardingContainerScope
class ChatOnboardingCoordinator @Inject constructor(
    private val router: FlowRouter,
    private val eventsLogger: EventsLogger,
) {

    fun start() {
        eventsLogger.trackEvent(OnboardingViewed())
        router.newRootScreen(Screens.WelcomeBlueScreen())
    }

    fun openChat() {
        eventsLogger.trackEvent(OnboardingStartWithoutAccountTapped())
        router.navigateTo(Screens.ChatScreen())
    }

    fun openSpace() {
        router.newRootScreen(Screens.SpaceScren())
    }

    fun openSync() {
        router.newRootScreen(Screens.SyncScreen())
    }

    fun back() {
        eventsLogger.trackEvent(OnboardingBackPressed())
        router.exit()
    }

    /**
     * The message goes into the dialog screen as given, and no event is logged for it.
     */
    fun showPaymentErrorDialog(errorMessage: String) {
        router.showDialog(Screens.PaymentErrorDialogScreen(errorMessage))
    }

}
