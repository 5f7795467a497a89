/*
 * Single shared instance recording that the learning-language screen was shown, using the
 * onboarding_active_profile event name and also LaunchParams.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingLanguageToLearnVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String get() = "Onboarding_ActiveProfile_Visited"
    override val afEventName: String get() = "onboarding_active_profile"
    override val afSubtype: String get() = "visited"
}
