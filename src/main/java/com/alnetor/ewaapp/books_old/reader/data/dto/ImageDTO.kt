/*
 * Maps the short JSON keys s, m, l and xl to one nullable string per image size.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

import com.google.gson.annotations.SerializedName

data class ImageDTO(
    @SerializedName("s") val small: String?,
    @SerializedName("m") val medium: String?,
    @SerializedName("l") val large: String?,
    @SerializedName("xl") val extraLarge: String?
)
