/*
 * Event for skipping the subscription. It shares afEventName subscriptions with the retry event
 * but, unlike it, carries OnboardingExperimentParams.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingSubscriptionSkipped: AnalyticEvent(), OnboardingExperimentParams {
    override val eventName: String
        get() = "Subscriptions_Skipped"
    override val afEventName: String
        get() = "subscriptions"
    override val afSubtype: String
        get() = "skipped"
}
