/*
 * An event for an activated subscription whose params send the product as af_content and the trial
 * days as text, so 7 becomes "7".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SubscriptionActivated(
    private val product: String,
    private val trialDays: Int
) : AnalyticEvent() {
    override val eventName = "Subscriptions_Activated"
    override val afEventName = "subscriptions"
    override val afSubtype = "activated"
    override fun params() = mapOf(
        "af_content" to product,
        "trial_days" to trialDays.toString()
    )
}
