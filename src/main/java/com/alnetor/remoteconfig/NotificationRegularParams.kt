package com.alnetor.remoteconfig

import java.io.Serializable

/**
 * Serializable notification with an id, its triggers and its messages by language code, none of
 * them defaulted.
 */
data class NotificationRegularParams(
    val id: String,
    val triggers: List<NotificationTrigger>,
    val messagesByLangCode: Map<String, NotificationMessage>
): Serializable
