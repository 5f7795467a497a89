/*
 * Single shared instance recording that the interface language screen was shown; it also
 * implements LaunchParams.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingLanguageChooseVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String get() = "Onboarding_Language_Visited"
    override val afEventName: String get() = "onboarding_language"
    override val afSubtype: String get() = "visited"
}
