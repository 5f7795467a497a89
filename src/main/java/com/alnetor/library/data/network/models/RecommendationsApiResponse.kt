package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every list may be missing from the response.
 */
data class RecommendationsApiResponse(
    @SerializedName("articles")
    val articles: List<BookApiModel>?,
    @SerializedName("books")
    val books: List<BookApiModel>?,
    @SerializedName(value = "collections", alternate = ["compilations"])
    val collections: List<CollectionApiModel>?,
    @SerializedName("bookshelves")
    val bookshelves: List<BookshelfApiModel>?
)
