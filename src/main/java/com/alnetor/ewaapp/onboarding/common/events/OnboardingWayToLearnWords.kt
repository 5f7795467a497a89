/*
 * Event for choosing words as the learning direction. Its afEventName matches the sibling choice
 * events, and only afSubtype words differs.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingWayToLearnWords: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String
        get() = "Onboarding_LearnDirection_words"
    override val afEventName: String
        get() = "onboarding_learn_direction"
    override val afSubtype: String
        get() = "words"
}
