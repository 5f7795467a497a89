/*
 * Maps one attribute span with start and end offsets and an optional url, title and aspect ratio.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

import com.alnetor.ewaapp.models.AttributeType
import com.google.gson.annotations.SerializedName

data class AttributeDTO(
    @SerializedName("attribute")
    val attributeType: AttributeType,
    val start: Long,
    val end: Long,
    val url: String?,
    val title: String?,
    val aspectRatio: Float?

)
