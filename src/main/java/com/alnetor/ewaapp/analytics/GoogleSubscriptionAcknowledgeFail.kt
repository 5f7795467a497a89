/*
 * Event for a failed Google subscription acknowledgement. Each call to params() builds a new
 * mutable map: first the product and trial days, then the error domain and code only when they are
 * known, and finally the Play Store and Google service fields through addGoogleStoreParams.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class GoogleSubscriptionAcknowledgeFail(
    private val product: String,
    private val trialDays: Int,
    private val errorCode: Int?,
    private val errorDomain: String?,
    private val playStoreExists: Boolean,
    private val playStoreVersion: String?,
    private val googleServiceExists: Boolean,
    private val googleServiceVersion: String?,
): AnalyticEvent() {

    override val eventName: String = "Subscriptions_GoogleAcknowledgeFailed"
    override val afEventName: String = "subscriptions"
    override val afSubtype: String = "googleAcknowledgeFailed"

    override fun params() = mutableMapOf<String, Any>().apply {
        put(SUBSCRIPTION_AF_CONTENT, product)
        // Trial days are sent as a string, so 7 becomes "7", the same form used by the success
        // event.
        put(SUBSCRIPTION_TRIAL_DAYS, trialDays.toString())
        // Null error fields are left out rather than stored, which keeps every map value non-null
        // as Map<String, Any> requires.
        errorDomain?.let { put(ERROR_DOMAIN, it) }
        errorCode?.let { put(ERROR_CODE, it) }
        addGoogleStoreParams(
            this,
            playStoreExists, playStoreVersion,
            googleServiceExists, googleServiceVersion
        )
    }
}
