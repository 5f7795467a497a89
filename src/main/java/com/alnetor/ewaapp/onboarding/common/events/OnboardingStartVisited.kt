/*
 * Singleton event for visiting the onboarding start screen. It shares afEventName onboarding_start
 * with both tap events and differs only in afSubtype.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingStartVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String
        get() = "Onboarding_Start_Visited"
    override val afEventName: String
        get() = "onboarding_start"
    override val afSubtype: String
        get() = "visited"
}
