/*
 * Defines the analytics event for a back tap during onboarding, using the generic onboarding event
 * name with the backTapped subtype.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingBackPressed: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String get() = "Onboarding_BackTapped"
    override val afEventName: String get() = "onboarding"
    override val afSubtype: String get() = "backTapped"
}
