/*
 * Connects the leave-email onboarding fragment to the shared onboarding state. It restores a saved
 * address into the field and stores each edit back into the LEAVE_EMAIL page through
 * OnboardingInteractor. It turns next, skip and back taps into analytics events and into
 * navigation events on the RxBus. The page model in the interactor is the only state, and
 * emailPage() reads it anew on each use.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail

import android.util.Patterns
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.leaveemail.worker.delegates.SendEmailDelegate
import com.alnetor.ewaapp.onboarding.common.events.OnboardingEmailAnalyticsEvent
import com.alnetor.ewaapp.onboarding.v2.domain.OnboardingInteractor
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingValuePage
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.OnboardingLeaveEmailFragment.Command
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.OnboardingLeaveEmailFragment.UiEvent
import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di.OnboardingLeaveEmailScope
import com.alnetor.ewaapp.onboarding.v2.utils.rxbus.OnboardingWhiteRxEvent
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * The LEAVE_EMAIL page is completed while the field is empty or holds a valid address, so the next
 * button stays disabled for a malformed one. A valid address is sent in the background on next.
 */
@OnboardingLeaveEmailScope
class OnboardingLeaveEmailBindings @Inject constructor(
    private val sendEmailDelegate: SendEmailDelegate,
    private val rxBus: RxBus,
    private val eventsLogger: EventsLogger,
    private val onboardingInteractor: OnboardingInteractor
) : FragmentBindings<OnboardingLeaveEmailFragment>() {

    override fun setupConnections(lifecycleOwner: OnboardingLeaveEmailFragment) {
        // The visit is logged on every setupConnections call. In the restore binding below,
        // take(1) uses only the first page-model emission, so later changes from typing are never
        // written back into the field.
        eventsLogger.trackEvent(OnboardingEmailAnalyticsEvent.Visited)
        // The saved email is put back into a recreated field.
        viewBinder.bind(
            onboardingInteractor.cachedPageModelObservable
                .take(1)
                .filter { emailPage()?.savedValue != null }
                .map { Command.SetEmail(emailPage()?.savedValue!!) } to lifecycleOwner.commandsConsumer
        )
        createDestroyBinder.bind(lifecycleOwner to Consumer<UiEvent> { event ->
            when (event) {
                is UiEvent.EmailChanged -> {
                    val email = event.email?.trim()
                    // Input such as "abc" is still saved, but with isCompleted false.
                    updatePage(email, email.isNullOrEmpty() || isValidEmail(email))
                }
                is UiEvent.NextPressed -> {
                    // Uses the saved, already trimmed value rather than the field text, so the
                    // check matches what the last EmailChanged stored.
                    val email = emailPage()?.savedValue
                    // Same test as in EmailChanged. An invalid saved value makes the tap do
                    // nothing, with no event and no navigation.
                    if (email.isNullOrEmpty() || isValidEmail(email)) {
                        eventsLogger.trackEvent(OnboardingEmailAnalyticsEvent.NextTapped())
                        // An empty or null value moves on without logging or sending an address.
                        if (!email.isNullOrEmpty()) {
                            eventsLogger.trackEvent(OnboardingEmailAnalyticsEvent.EmailAdd(email))
                            sendEmailDelegate.sendUserEmail(email)
                        }
                        // Navigation is only requested on the bus; this class never changes pages
                        // itself.
                        rxBus.accept(OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent)
                    }
                }
                is UiEvent.SkipEmailClicked -> {
                    eventsLogger.trackEvent(OnboardingEmailAnalyticsEvent.SkipTapped())
                    // Clearing the value means a later restore or NextPressed sees no address.
                    // Completed true lets the flow go on.
                    updatePage(null, true)
                    rxBus.accept(OnboardingWhiteRxEvent.ToNextOnboardingPageRxEvent)
                }
                is UiEvent.BackPressed -> {
                    eventsLogger.trackEvent(OnboardingEmailAnalyticsEvent.BackTapped())
                    rxBus.accept(OnboardingWhiteRxEvent.ToPrevOnboardingPageRxEvent)
                }
            }
        })
    }

    override fun clear() = Unit

    /**
     * Null when there is no pages model, no LEAVE_EMAIL page, or a page that is not an
     * OnboardingValuePage. Every caller then does nothing.
     */
    private fun emailPage() =
        onboardingInteractor.pagesModel?.getPageById(OnboardingPageId.LEAVE_EMAIL) as? OnboardingValuePage

    private fun updatePage(email: String?, isCompleted: Boolean) {
        // The interactor gets a copy with the new value and flag, and the page object that was
        // read is left unchanged.
        emailPage()?.let { onboardingInteractor.changePage(it.copy(savedValue = email, isCompleted = isCompleted)) }
    }

    private fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
