/*
 * Kinds a scheduled local notification can be tagged with.
 */
package com.alnetor.ewaapp.notifications.local.domain.model

enum class NotificationType {
    EXERCISE, ONBOARDING, SALE, REGULAR
}
