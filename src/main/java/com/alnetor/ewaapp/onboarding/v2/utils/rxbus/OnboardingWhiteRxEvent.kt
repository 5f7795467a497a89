/*
 * Events posted on the app's Rx bus that move onboarding a page forward or back, or carry a
 * language code for a locale change.
 */
package com.alnetor.ewaapp.onboarding.v2.utils.rxbus

import com.alnetor.ewaapp.utils.rx.bus.events.RxBusEvent

sealed class OnboardingWhiteRxEvent : RxBusEvent {

    object ToNextOnboardingPageRxEvent: OnboardingWhiteRxEvent()

    object ToPrevOnboardingPageRxEvent: OnboardingWhiteRxEvent()

    data class UpdateLocaleRxEvent(val languageCode: String): OnboardingWhiteRxEvent()


}
