/*
 * Analytics event for a motivation choice whose reported name and subtype are both business, sent
 * under onboarding_motivation.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingMotivationGoodJobClicked: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Motivation_business"
    override val afEventName: String get() = "onboarding_motivation"
    override val afSubtype: String get() = "business"
}
