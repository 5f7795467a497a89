/*
 * Describes a provider's output: a notification to schedule at a date, or none.
 */
package com.alnetor.ewaapp.notifications.local.domain.model

import java.util.Date

sealed class NotificationModel {

    data class EnableNotificationModel(val date: Date, val id: String?, val type: NotificationType): NotificationModel()
    object DisableNotificationModel : NotificationModel()
}
