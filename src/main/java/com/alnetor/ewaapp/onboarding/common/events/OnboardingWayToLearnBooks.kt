/*
 * Event for choosing books as the learning direction. It shares afEventName
 * onboarding_learn_direction with the other direction events and differs only by afSubtype.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingWayToLearnBooks: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String
        get() = "Onboarding_LearnDirection_books"
    override val afEventName: String
        get() = "onboarding_learn_direction"
    override val afSubtype: String
        get() = "books"
}
