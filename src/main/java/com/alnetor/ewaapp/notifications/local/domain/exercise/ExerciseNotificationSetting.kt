/*
 * Immutable value grouping an enable flag, first Date, timezone offset and interval.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import java.util.Date

data class ExerciseNotificationSetting (
    val enable: Boolean,
    val firstDate: Date,
    val timezoneOffset: Int,
    val interval: Long,
)
