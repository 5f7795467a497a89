package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Image urls by size; the library shows the largest one.
 */
data class ImageApiModel(
    @SerializedName("xl")
    val extraLarge: String?
)
