/*
 * Analytics event for picking the 22–35 age bracket, sent under the shared onboarding_age name
 * with subtype 22-35.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingChooseAge22_35: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Age_22_35"
    override val afEventName: String get() = "onboarding_age"
    override val afSubtype: String get() = "22-35"
}
