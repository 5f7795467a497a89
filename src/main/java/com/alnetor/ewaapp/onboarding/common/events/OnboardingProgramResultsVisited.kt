/*
 * Singleton analytics event for visiting the onboarding program results. Unlike
 * OnboardingOverviewVisited, it also mixes in LaunchParams. Its afSubtype is the same visited
 * value as the other visit events.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingProgramResultsVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String
        get() = "Onboarding_Program_Results_Visited"
    override val afEventName: String
        get() = "onboarding_program_results"
    override val afSubtype: String
        get() = "visited"
}
