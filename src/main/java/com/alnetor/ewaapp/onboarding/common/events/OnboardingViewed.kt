/*
 * Visit event whose names carry no step, unlike the per-screen visit events. It is a class, so
 * each use is new.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingViewed: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String
        get() = "Onboarding_Visited"
    override val afEventName: String
        get() = "onboarding"
    override val afSubtype: String
        get() = "visited"
}
