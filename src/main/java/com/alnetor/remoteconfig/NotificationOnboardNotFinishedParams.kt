/*
 * Serializable timeout and messages by language code, defaulting to zero and an empty map.
 */
package com.alnetor.remoteconfig

import java.io.Serializable

data class NotificationOnboardNotFinishedParams(
    val timeout: Long = 0,
    val messagesByLanCode: Map<String, NotificationMessage> = mapOf()
): Serializable
