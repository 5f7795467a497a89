/*
 * Analytic event reported when a notification is tapped, usually built by
 * NotificationTapedParams.createEvent.
 */
package com.alnetor.ewaapp.notifications.analytics

import com.alnetor.commonanalytic.AnalyticEvent

class NotificationTapped(
    private val type: String,
    private val isLocalNotification: Boolean,
    private val isPromoEvent: Boolean,
    private val remoteEventId: String?,
    private val remoteMessageId: String?,
    private val handleDeepLink: String?,
) : AnalyticEvent() {

    override val eventName = "Notification_Tapped"
    override val afEventName = "notification"
    override val afSubtype = "tapped"

    /**
     * Type and both booleans are always sent. The event id, message id and deep link are added
     * under their own keys only when non-null, so absent values leave their keys out.
     */
    override fun params(): Map<String, Any> = mutableMapOf<String, Any>("type" to type).apply {
        put("isLocalNotification", isLocalNotification)
        put("isPromoEvent", isPromoEvent)
        remoteEventId?.let { put("event_id", it) }
        remoteMessageId?.let { put("message_id", it) }
        handleDeepLink?.let { put("handleDeepLink", it) }
    }
}
