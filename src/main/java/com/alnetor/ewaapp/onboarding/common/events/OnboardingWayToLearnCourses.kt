/*
 * Event for choosing courses as the learning direction. It is a class, so each report makes a new
 * instance, with afSubtype courses.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingWayToLearnCourses: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String
        get() = "Onboarding_LearnDirection_courses"
    override val afEventName: String
        get() = "onboarding_learn_direction"
    override val afSubtype: String
        get() = "courses"
}
