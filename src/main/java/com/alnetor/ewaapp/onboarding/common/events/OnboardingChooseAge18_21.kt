/*
 * Analytics event for picking the 18–21 age bracket, sent under the shared onboarding_age name
 * with subtype 18-21.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingChooseAge18_21: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Age_18_21"
    override val afEventName: String get() = "onboarding_age"
    override val afSubtype: String get() = "18-21"
}
