/*
 * Single shared instance recording that the language level screen was shown; it also implements
 * LaunchParams.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingLanguageLevelVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String get() = "Onboarding_LngLevel_Visited"
    override val afEventName: String get() = "onboarding_lng_level"
    override val afSubtype: String get() = "visited"
}
