/*
 * Raw trigger as Gson reads it, with the weekday and time kept as nullable strings.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class NotificationTriggerResponse(
    @SerializedName(value = "weekday") val weekday: String? = null,
    @SerializedName(value = "time") val timeOfDay: String? = null,
)
