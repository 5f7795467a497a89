/*
 * Analytics event for a motivation choice whose reported name and subtype are both skills, sent
 * under onboarding_motivation.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingMotivationWatchMoviesClicked: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Motivation_skills"
    override val afEventName: String get() = "onboarding_motivation"
    override val afSubtype: String get() = "skills"
}
