/*
 * An event for a successful receipt-data upload, with the product as af_content and the trial days
 * turned into a string, for example 3 becomes "3".
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SubscriptionActivatedUploadedSuccess(
    private val product: String,
    private val trialDays: Int
) : AnalyticEvent() {
    override val eventName = "Subscriptions_ReceiptDataUploaded"
    override val afEventName = "subscriptions"
    override val afSubtype = "receiptDataUploaded"
    override fun params() = mapOf(
        "af_content" to product,
        "trial_days" to trialDays.toString()
    )
}
