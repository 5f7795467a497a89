/*
 * Singleton analytics event for visiting the onboarding overview, pairing its own eventName with a
 * separate afEventName and afSubtype.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

object OnboardingOverviewVisited: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String
        get() = "Onboarding_Overview_Visited"
    override val afEventName: String
        get() = "onboarding_overview"
    override val afSubtype: String
        get() = "visited"
}
