/*
 * Gson target for roadmap settings; visible is null when absent from JSON.
 */
package com.alnetor.remoteconfig

import com.google.gson.annotations.SerializedName

data class RoadmapSettingsResponse(
    @SerializedName("visible")
    val visible: Boolean? = null,
)
