/*
 * Gson model that holds the settings object as plain string-to-string key-value pairs.
 */
package com.alnetor.data.properties

import com.google.gson.annotations.SerializedName

data class PropertiesResponse(
    @SerializedName("settings")
    val settings: Map<String, String>
)
