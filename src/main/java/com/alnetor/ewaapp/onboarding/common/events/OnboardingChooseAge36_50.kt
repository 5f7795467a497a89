/*
 * Analytics event for picking the 36–50 age bracket, sent under the shared onboarding_age name
 * with subtype 36-50.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingChooseAge36_50: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Age_36_50"
    override val afEventName: String get() = "onboarding_age"
    override val afSubtype: String get() = "36-50"
}
