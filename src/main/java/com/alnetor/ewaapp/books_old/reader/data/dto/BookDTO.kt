/*
 * Holds one book record as parsed by Gson, with JSON keys renamed to Kotlin properties through
 * SerializedName; nothing here validates or converts values.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

import com.alnetor.library_domain.BookType
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves any key absent from the JSON as null; note that
 * "annotation" maps to description, "textUrl" to fullTextUrl and "form" to bookType.
 */
data class BookDTO(
    @SerializedName("_id") val id: String?,
    @SerializedName("title") val title: Map<String, String>?,
    @SerializedName("wordStat") val wordStat: WordStatDTO?,
    @SerializedName("annotation") val description: String?,
    @SerializedName("image") val image: ImageDTO?,
    @SerializedName("origin") val origin: String?,
    @SerializedName("languageLevel") val languageLevel: String?,
    @SerializedName("isFree") val isFree: Boolean?,
    @SerializedName("isOriginal") val original: Boolean?,
    @SerializedName("authorName") val authorName: String?,
    @SerializedName("textUrl") val fullTextUrl: String?,
    @SerializedName("lastTextPosition") val lastTextPosition: Long?,
    @SerializedName("hasAudio") val hasAudio: Boolean?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("form") val bookType: BookType?,
    @SerializedName("isFavourite") val isFavorite: Boolean?,
)
