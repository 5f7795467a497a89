/*
 * The Gson model for one element of the translate response. It pairs a text with its translation
 * and the offsets that text covers.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.network

import com.google.gson.annotations.SerializedName

data class TranslateResponsePart(
    @SerializedName("text")
    val text: String,
    @SerializedName("translation")
    val translation: String,
    @SerializedName("offsetStart")
    val offsetStart: Long,
    @SerializedName("offsetEnd")
    val offsetEnd: Long
)
