/*
 * Sealed group of two singleton events for the onboarding warming step, visiting and scrolling.
 * Both share the afEventName fixed by the base class.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

sealed class OnboardingWarming: AnalyticEvent(), OnboardingExperimentParams {
    override val afEventName: String = "onboarding_warming"

    object Visited: OnboardingWarming() {
        override val eventName: String
            get() = "Onboarding_Warming_Visited"

        override val afSubtype: String
            get() = "visited"
    }

    /**
     * Scroll is one shared object and carries no position or count.
     */
    object Scroll: OnboardingWarming(){
        override val eventName: String
            get() = "Onboarding_Warming_Scroll"

        override val afSubtype: String
            get() = "scroll"
    }
}
