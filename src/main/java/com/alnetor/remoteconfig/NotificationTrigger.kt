/*
 * Pairs a list of weekdays with a time of day held as a Long.
 */
package com.alnetor.remoteconfig

import java.io.Serializable
import java.time.DayOfWeek

data class NotificationTrigger(
    val days: List<DayOfWeek>,
    val timeOfDay: Long,
) : Serializable
