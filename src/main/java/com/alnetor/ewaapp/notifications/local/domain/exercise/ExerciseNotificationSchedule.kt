/*
 * Holds whether an exercise notification is enabled and its Date.
 */
package com.alnetor.ewaapp.notifications.local.domain.exercise

import java.util.Date

data class ExerciseNotificationSchedule (
    val enable: Boolean,
    val date: Date,
)
