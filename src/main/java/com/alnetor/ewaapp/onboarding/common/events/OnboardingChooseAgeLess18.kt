/*
 * Analytics event for picking the under-18 age bracket, sharing the onboarding_age name with the
 * other age choices.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingChooseAgeLess18: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Age_less_than_18"
    /**
     * These two are stored once per instance rather than recomputed by a getter, but they read the
     * same as getters would.
     */
    override val afEventName: String = "onboarding_age"
    override val afSubtype: String = "less_than_18"
}
