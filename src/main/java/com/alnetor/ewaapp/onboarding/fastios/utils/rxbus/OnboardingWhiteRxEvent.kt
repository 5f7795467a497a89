/*
 * Rx bus events that move the onboarding a page forward or back, or switch the locale to a given
 * language code.
 */
package com.alnetor.ewaapp.onboarding.fastios.utils.rxbus

import com.alnetor.ewaapp.utils.rx.bus.events.RxBusEvent

sealed class OnboardingWhiteRxEvent : RxBusEvent {

    object ToNextOnboardingPageRxEvent : OnboardingWhiteRxEvent()

    object ToPrevOnboardingPageRxEvent : OnboardingWhiteRxEvent()

    data class UpdateLocaleRxEvent(val languageCode: String) : OnboardingWhiteRxEvent()
}
