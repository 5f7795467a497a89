/*
 * Holds a regular notification entry as Gson reads it from remote config JSON.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Every field is nullable with a null default, so any key may be absent.
 */
data class NotificationRegularParamsResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("triggers")
    val triggers: List<NotificationTriggerResponse>? = null,
    @SerializedName("message")
    val messageByLangCode: HashMap<String, NotificationMessageResponse>? = null,
)
