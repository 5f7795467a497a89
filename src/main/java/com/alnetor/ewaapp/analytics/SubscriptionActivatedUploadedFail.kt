/*
 * An event for a failed receipt-data upload. It carries the product and trial days as strings,
 * adds optional error details, and is open to subclassing.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

open class SubscriptionActivatedUploadedFail(
    private val product: String,
    private val trialDays: Int,
    private val errorCode: Int?,
    private val errorDomain: String?
) : AnalyticEvent() {
    override val eventName = "Subscriptions_ReceiptDataUploadFailed"
    override val afEventName = "subscriptions"
    override val afSubtype = "receiptDataUploadFailed"
    override fun params() = mutableMapOf<String, Any>(
        "af_content" to product,
        "trial_days" to trialDays.toString()
    ).apply {
        // The domain and code are added only when they are non-null. A null code therefore leaves
        // just af_content, trial_days and any domain in the map.
        errorDomain?.let { put("error_domain", it) }
        errorCode?.let { put("error_code", it) }
    }
}
