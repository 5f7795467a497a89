/*
 * Event for a Google subscription that was already acknowledged; it carries only the product and
 * the trial days, as the success event does.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class GoogleSubscriptionAlreadyAcknowledge(private val product: String, private val trialDays: Int): AnalyticEvent() {
    override val eventName: String = "Subscriptions_GoogleAlreadyAcknowledge"
    override val afEventName: String = "subscriptions"
    override val afSubtype: String = "googleAlreadyAcknowledge"

    /**
     * Trial days are stringified, for example 3 becomes "3", to match the other acknowledge
     * events.
     */
    override fun params() = mapOf(
        SUBSCRIPTION_AF_CONTENT to product,
        SUBSCRIPTION_TRIAL_DAYS to trialDays.toString()
    )
}
