/*
 * Record with Gson JSON key names that pairs native push parameters with a session id.
 */
package com.alnetor.ewaapp.notifications.analytics

import com.google.gson.annotations.SerializedName

data class PushAnalyticParamsStoreModel(
    @SerializedName("native_params")
    val nativeParams: Map<String, String>?,
    @SerializedName("session_id")
    val sessionId: String?,
)
