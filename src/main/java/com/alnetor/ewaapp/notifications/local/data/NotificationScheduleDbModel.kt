/*
 * Plain mutable record for one scheduled notification, covering timing, message text, offer
 * details and locale.
 */
package com.alnetor.ewaapp.notifications.local.data

/**
 * Only id is required; every other property defaults to null, so readers must handle absent
 * values.
 */
open class NotificationScheduleDbModel(
    var id: String,
    var enable: Boolean? = null,
    var eventId: String? = null,
    var time: Long? = null,
    var interval: Long? = null,
    var title: String? = null,
    var body: String? = null,
    var deeplink: String? = null,
    var plan: String? = null,
    var discount: Int? = null,
    var duration: Long? = null,
    var contentId: String? = null,
    var language: String? = null,
    var timezoneOffset: Int? = null
)
