/*
 * Maps a local notification type to its analytics label; a null type is reported as remote.
 */
package com.alnetor.ewaapp.utils.extensions

import com.alnetor.ewaapp.notifications.local.domain.model.NotificationType

fun NotificationType?.toAnalyticType() = when (this) {
    null -> "remote"
    NotificationType.EXERCISE -> "chat"
    NotificationType.ONBOARDING -> "notificationOnboardingNotFinished"
    NotificationType.SALE -> "notificationSale"
    NotificationType.REGULAR -> "notificationRegular"
}
