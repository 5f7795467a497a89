/*
 * Analytic event reported when a notification is scheduled.
 */
package com.alnetor.ewaapp.notifications.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class NotificationScheduled(private val type: String, private val id: String?): AnalyticEvent() {
    override val eventName: String
        get() = "Notification_Scheduled"
    override val afEventName: String
        get() = "notification"
    override val afSubtype: String
        get() = "scheduled"

    /**
     * Type is always present, while id is added only when non-null, so a null id leaves the key
     * out rather than sending null.
     */
    override fun params(): Map<String, Any> = mutableMapOf<String, Any>("type" to type).apply {
        id?.let{ this["id"] = it }
    }

}
