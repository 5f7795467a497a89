/*
 * Singleton analytics event for visiting the onboarding program screen, tagged with both
 * OnboardingExperimentParams and LaunchParams.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingProgramVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String
        get() = "Onboarding_Program_Visited"
    /**
     * Only afEventName separates this screen, because afSubtype repeats the visited value.
     */
    override val afEventName: String
        get() = "onboarding_program"
    override val afSubtype: String
        get() = "visited"
}
