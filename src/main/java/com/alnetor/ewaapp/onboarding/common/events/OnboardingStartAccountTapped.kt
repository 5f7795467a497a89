/*
 * Event for tapping the account option on the onboarding start screen. Being a class, each use
 * builds a new instance.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingStartAccountTapped: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String
        get() = "Onboarding_Start_AccountTapped"
    override val afEventName: String
        get() = "onboarding_start"
    override val afSubtype: String
        get() = "accountTapped"
}
