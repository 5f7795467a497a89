/*
 * Gson model of an image record: an id plus small, medium, large and extra-large variants, each
 * nullable.
 */
package com.alnetor.ewaapp.models

import com.google.gson.annotations.SerializedName

data class ImageResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("s")
    var small: String?,
    @SerializedName("m")
    var medium: String?,
    @SerializedName("l")
    var large: String?,
    @SerializedName("xl")
    var xlarge: String?
)
