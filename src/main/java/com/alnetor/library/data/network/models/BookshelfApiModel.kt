/*
 * Gson model of a bookshelf: an id, origin, title and its materials as BookApiModel entries, all
 * nullable.
 */
package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

data class BookshelfApiModel(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("origin")
    val origin: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("materials")
    val materials: List<BookApiModel>?,
)
