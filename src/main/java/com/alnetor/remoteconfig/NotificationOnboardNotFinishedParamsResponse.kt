/*
 * Gson reads the JSON key "message" as an object whose String keys map to title and body entries,
 * and both fields stay null when absent.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class NotificationOnboardNotFinishedParamsResponse(
    @SerializedName("timeout")
    val timeout: Long? = null,
    @SerializedName("message")
    val messageByLangCode: HashMap<String, NotificationMessageResponse>? = null
)
