/*
 * Sealed group of the saving step's two events. The base fixes afEventName, so each subtype
 * supplies only eventName and afSubtype.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

sealed class OnboardingSaving: AnalyticEvent(), OnboardingExperimentParams {
    override val afEventName: String = "onboarding_saving"

    object Visited : OnboardingSaving() {
        override val eventName: String = "Onboarding_Saving_Visited"
        override val afSubtype: String
            get() = "visited"
    }

    /**
     * As a data class, two Finished events with equal timeSpent compare equal.
     */
    data class Finished(
        val timeSpent: Long,
    ) : OnboardingSaving() {
        override val eventName: String = "Onboarding_Saving_Finished"
        override val afSubtype: String
            get() = "finished"

        /**
         * Finished(4200) yields a map of time_spent to 4200.
         */
        override fun params(): Map<String, Long> {
            return mapOf("time_spent" to timeSpent)
        }
    }
}
