/*
 * Id, title and text of a due regular notification, as returned by getNotificationData.
 */
package com.alnetor.ewaapp.notifications.local.domain.regular

data class RegularNotificationData(
    val id: String,
    val title: String,
    val message: String
)
