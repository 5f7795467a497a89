/*
 * Single shared instance recording that the motivation screen was shown; it also implements
 * LaunchParams, unlike the motivation choice events.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingMotivationVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String get() = "Onboarding_Motivation_Visited"
    override val afEventName: String get() = "onboarding_motivation"
    override val afSubtype: String get() = "visited"
}
