/*
 * Gson fills a notification's title and body from JSON, and either stays null when its key is
 * absent.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class NotificationMessageResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null
)
