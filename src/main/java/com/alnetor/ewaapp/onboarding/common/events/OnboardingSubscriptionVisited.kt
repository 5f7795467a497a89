/*
 * Singleton event for visiting the onboarding subscription screen. Its afEventName
 * onboarding_subscription differs from the subscriptions name used by the skip and retry events.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object OnboardingSubscriptionVisited: AnalyticEvent(), OnboardingExperimentParams, LaunchParams {
    override val eventName: String
        get() = "Onboarding_Subscription_Visited"
    override val afEventName: String
        get() = "onboarding_subscription"
    override val afSubtype: String
        get() = "visited"
}
