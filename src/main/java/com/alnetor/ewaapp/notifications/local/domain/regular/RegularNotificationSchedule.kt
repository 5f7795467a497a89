/*
 * Holds one regular notification slot: its date, text, language and an enabled flag.
 */
package com.alnetor.ewaapp.notifications.local.domain.regular

import java.util.Date

data class RegularNotificationSchedule(
    val enable: Boolean,
    val date: Date,
    val id: String,
    val title: String,
    val body: String,
    val language: String
)
