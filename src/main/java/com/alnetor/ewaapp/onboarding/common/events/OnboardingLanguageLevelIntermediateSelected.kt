/*
 * Analytics event for selecting the intermediate language level, sharing the onboarding_lng_level
 * name with the other levels.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingLanguageLevelIntermediateSelected: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_LngLevel_intermediate"
    override val afEventName: String get() = "onboarding_lng_level"
    override val afSubtype: String get() = "intermediate"
}
