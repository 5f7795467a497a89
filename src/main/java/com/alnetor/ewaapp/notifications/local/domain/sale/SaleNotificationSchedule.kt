/*
 * A saved sale notification slot built from remote config. An enable value of false marks it
 * disabled or already shown, and language records which messages it holds.
 */
package com.alnetor.ewaapp.notifications.local.domain.sale

import java.net.URI
import java.util.Date

data class SaleNotificationSchedule(
    val enable: Boolean,
    val id: String,
    val date: Date,
    val title: String,
    val body: String,
    val deeplink: URI,
    val plan: String,
    val discount: Int,
    val duration: Long,
    val language: String
)
