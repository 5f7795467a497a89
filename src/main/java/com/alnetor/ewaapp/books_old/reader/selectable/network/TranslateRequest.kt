/*
 * The Gson request body for a translate call. It carries a book id, a start and end offset within
 * that book, and the source and target languages.
 */
package com.alnetor.ewaapp.books_old.reader.selectable.network

import com.google.gson.annotations.SerializedName

/**
 * engine defaults to null, so callers may leave it out.
 */
data class TranslateRequest(
    @SerializedName("bookId")
    val bookId: String,
    @SerializedName("offsetStart")
    val offsetStart: Long,
    @SerializedName("offsetEnd")
    val offsetEnd: Long,
    @SerializedName("sourceLang")
    val sourceLang: String,
    @SerializedName("targetLang")
    val targetLang: String,
    @SerializedName("engine")
    val engine: String? = null,
)
