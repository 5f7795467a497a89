/*
 * Analytics event for a visit to the subscription page; it reports the source page and display
 * style as string parameters.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SubscriptionVisited(private val sourcePage: String, private val style: String): AnalyticEvent() {
    override val eventName = "Subscriptions_Visited"
    override val afEventName = "subscriptions"
    override val afSubtype = "visited"

    override fun params(): Map<String, String> {
        return mapOf("source_page" to sourcePage, "style" to style)
    }
}
