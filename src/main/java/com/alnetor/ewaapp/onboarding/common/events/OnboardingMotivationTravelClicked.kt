/*
 * Analytics event for the travel motivation choice, sent under onboarding_motivation with subtype
 * traveling.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingMotivationTravelClicked: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Motivation_traveling"
    override val afEventName: String get() = "onboarding_motivation"
    override val afSubtype: String get() = "traveling"
}
