/*
 * Gson target for the context setting; fields absent from the JSON stay null.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class ContextSettingResponse(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("engine")
    val engine: String? = null
)
