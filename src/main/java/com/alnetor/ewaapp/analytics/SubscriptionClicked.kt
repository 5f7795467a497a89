/*
 * An event for tapping a subscription product that sends the product as af_content and the trial
 * days as a string.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SubscriptionClicked(
    private val product: String,
    private val trialDays: Int
) : AnalyticEvent() {
    override val eventName = "Subscriptions_Tapped"
    override val afEventName = "subscriptions"
    override val afSubtype = "tapped"
    override fun params() = mapOf(
        "af_content" to product,
        "trial_days" to trialDays.toString()
    )
}
