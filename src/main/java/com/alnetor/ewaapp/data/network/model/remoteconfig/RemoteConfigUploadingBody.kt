/*
 * Carries one remote config revision, its publication time and its named JSON values, with each
 * field sent under its annotated name.
 */
package com.alnetor.ewaapp.data.network.model.remoteconfig

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class RemoteConfigUploadingBody(
    @field:SerializedName("revision") val revision: String,
    @field:SerializedName("publishedAt") val publishedAt: String,
    @field:SerializedName("config") val config: Map<String, JsonElement>
)
