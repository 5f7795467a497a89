/*
 * Success counterpart of the acknowledge-failure event; it carries only the product and the trial
 * days, with no error or store fields.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class GoogleSubscriptionAcknowledgeSuccess(private val product: String, private val trialDays: Int): AnalyticEvent() {
    override val eventName: String = "Subscriptions_GoogleAcknowledgeSuccess"
    override val afEventName: String = "subscriptions"
    override val afSubtype: String = "googleAcknowledgeSuccess"

    /**
     * Trial days are stringified so this key holds the same type as in the failure event.
     */
    override fun params() = mapOf(
        SUBSCRIPTION_AF_CONTENT to product,
        SUBSCRIPTION_TRIAL_DAYS to trialDays.toString()
    )
}
