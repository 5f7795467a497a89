/*
 * Singleton visit event for the learning-direction screen, with LaunchParams. The books, courses
 * and words choice events share its afEventName but use their own afSubtype.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingWayToLearnVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String
        get() = "Onboarding_LearnDirection_Visited"
    override val afEventName: String
        get() = "onboarding_learn_direction"
    override val afSubtype: String
        get() = "visited"
}
