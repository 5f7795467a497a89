/*
 * Typed sale notification parameters with a list of times after registration and a single time of
 * day, all non-null.
 */
package com.alnetor.remoteconfig

import java.io.Serializable
import java.net.URI

/**
 * Serializable like the sale events class, with messages keyed by language code.
 */
data class NotificationSaleParams(
    val id: String,
    val timeAfterRegistration: List<Long>,
    val timeOfDay: Long,
    val plan: String,
    val discount: Int,
    val duration: Long,
    val handleDeepLink: URI,
    val messagesByLangCode: Map<String, NotificationMessage>
) : Serializable
