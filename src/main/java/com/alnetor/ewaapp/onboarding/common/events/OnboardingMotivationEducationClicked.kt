/*
 * Analytics event for the education motivation choice, sent under onboarding_motivation with
 * subtype education.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingMotivationEducationClicked: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Motivation_education"
    override val afEventName: String get() = "onboarding_motivation"
    override val afSubtype: String get() = "education"
}
