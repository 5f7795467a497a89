/*
 * Analytics event for selecting the advanced language level, sharing the onboarding_lng_level name
 * with the other levels.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingLanguageLevelAdvancedSelected: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_LngLevel_advanced"
    override val afEventName: String get() = "onboarding_lng_level"
    override val afSubtype: String get() = "advanced"
}
