/*
 * Gson model of a book received from the network. Every field is nullable, so a key missing from
 * the JSON arrives as null. The title is a map of strings keyed by the JSON object's keys.
 */
package com.alnetor.library.data.network.models

import com.alnetor.library_domain.BookType
import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names: annotation fills description, textUrl fills
 * fullTextUrl, form fills bookType, and isFavourite fills isFavorite.
 */
data class BookApiModel(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("wordStat")
    val wordStat: WordStatApiModel?,
    @SerializedName("title")
    val title: Map<String, String>?,
    @SerializedName("annotation")
    val description: String?,
    @SerializedName("image")
    val image: ImageApiModel?,
    @SerializedName("origin")
    val origin: String?,
    @SerializedName("languageLevel")
    val languageLevel: String?,
    @SerializedName("isFree")
    val isFree: Boolean?,
    @SerializedName("isOriginal")
    val isOriginal: Boolean?,
    @SerializedName("authorName")
    val authorName: String?,
    @SerializedName("textUrl")
    val fullTextUrl: String?,
    @SerializedName("lastTextPosition")
    val lastTextPosition: Long?,
    @SerializedName("hasAudio")
    val hasAudio: Boolean?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("form")
    val bookType: BookType?,
    @SerializedName("isFavourite")
    val isFavorite: Boolean?,
)
