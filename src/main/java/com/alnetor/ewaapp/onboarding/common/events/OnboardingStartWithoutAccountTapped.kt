/*
 * Tap event for starting onboarding without an account. Its eventName and afSubtype use letsGo
 * wording, not the class name.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingStartWithoutAccountTapped: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String
        get() = "Onboarding_Start_LetsGoTapped"
    override val afEventName: String
        get() = "onboarding_start"
    override val afSubtype: String
        get() = "letsGoTapped"
}
