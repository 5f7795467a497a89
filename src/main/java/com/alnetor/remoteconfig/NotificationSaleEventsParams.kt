/*
 * Holds a sale event notification in typed form, with every field required and non-null.
 */
package com.alnetor.remoteconfig

import java.io.Serializable
import java.net.URI
import java.util.Date

/**
 * Java serialization of this class also needs the map and its NotificationMessage values to be
 * serializable.
 */
data class NotificationSaleEventsParams(
    val id: String,
    val startsAt: Date,
    val plan: String,
    val discount: Int,
    val duration: Long,
    val handleDeepLink: URI,
    val messagesByLangCode: Map<String, NotificationMessage>,
) : Serializable
