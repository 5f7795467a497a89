/*
 * Singleton event for a subscription retry tap. Unlike the other events here, it implements
 * neither OnboardingExperimentParams nor LaunchParams.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

object OnboardingSubscriptionRetryTapped: AnalyticEvent() {
    override val eventName: String
        get() = "Subscriptions_RetryTapped"
    override val afEventName: String
        get() = "subscriptions"
    override val afSubtype: String
        get() = "retryTapped"
}
