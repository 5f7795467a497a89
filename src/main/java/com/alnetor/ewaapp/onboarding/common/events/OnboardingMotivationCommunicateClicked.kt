/*
 * Analytics event for the communication motivation choice, sent under onboarding_motivation with
 * subtype communication.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingMotivationCommunicateClicked: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_Motivation_communication"
    override val afEventName: String get() = "onboarding_motivation"
    override val afSubtype: String get() = "communication"
}
