/*
 * Analytics event for a failed or canceled subscription, with an optional error code and domain.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

open class SubscriptionError(private val errorCode: Int?, private val errorDomain: String?): AnalyticEvent() {
    override val eventName = "Subscriptions_FailedOrCanceled"
    override val afEventName = "subscriptions"
    override val afSubtype = "failedOrCanceled"

    override fun params(): Map<String, Any> {
        // A null code or domain adds no key, so params() can return an empty map.
        return mutableMapOf<String, Any>().apply {
            errorDomain?.let { put("error_domain", it) }
            errorCode?.let { put("error_code", it) }
        }
    }
}
