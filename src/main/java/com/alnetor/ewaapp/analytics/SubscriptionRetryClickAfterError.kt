/*
 * Analytics event with fixed names for a subscription retry tap; it adds no parameters of its own.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SubscriptionRetryClickAfterError: AnalyticEvent() {
    override val eventName = "Subscriptions_RetryTapped"
    override val afEventName = "subscriptions"
    override val afSubtype = "retryTapped"
}
