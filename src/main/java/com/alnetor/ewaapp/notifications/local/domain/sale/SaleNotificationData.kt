/*
 * Sale notification content handed out for display when an enabled saved schedule matches the
 * requested date, together with the user language and schedule id.
 */
package com.alnetor.ewaapp.notifications.local.domain.sale

import java.net.URI
import java.util.Date

data class SaleNotificationData(
    val date: Date,
    val title: String,
    val message: String,
    val deeplink: URI,
    val plan: String,
    val discount: Int,
    val duration: Long,
    val userLang: String,
    val actionId: String
)
