/*
 * An analytic event for tapping back on the subscriptions screen, with no params of its own.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class SubscriptionBackClick() : AnalyticEvent() {
    override val eventName = "Subscriptions_BackTapped"
    override val afEventName = "subscriptions"
    override val afSubtype = "backTapped"
}
