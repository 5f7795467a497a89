/*
 * Single shared instance recording that the age screen was shown, and the only age event that also
 * implements LaunchParams.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingChooseAgeVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String get() = "Onboarding_Age_Visited"
    override val afEventName: String get() = "onboarding_age"
    override val afSubtype: String get() = "visited"
}
