package com.alnetor.remoteconfig

import java.io.Serializable

/**
 * A notification's text in one language.
 */
data class NotificationMessage(
    val title: String,
    val body: String
) : Serializable
