/*
 * Analytics event for picking the over-50 age bracket, sharing the onboarding_age name with the
 * other age choices.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingChooseAgeMore50: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Age_more_than_50"
    /**
     * Stored values, not getters; for these constants the values read are the same either way.
     */
    override val afEventName: String = "onboarding_age"
    override val afSubtype: String = "more_than_50"
}
