/*
 * Gson reads the JSON keys "enabled" and "ids" into this class, and neither field has a Kotlin
 * default.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class LibraryBookshelfResponse(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("ids")
    val ids: List<String>,
)
