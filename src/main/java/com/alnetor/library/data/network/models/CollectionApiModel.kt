/*
 * Gson model of a collection, shaped like a bookshelf but with an image. Every field is nullable,
 * so absent JSON keys become null.
 */
package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

data class CollectionApiModel(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("origin")
    val origin: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val image: ImageApiModel?,
    @SerializedName("materials")
    val materials: List<BookApiModel>?,
)
