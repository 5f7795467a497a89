/*
 * Gson model of one page of books together with the totalCount value.
 */
package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

data class BooksPageApiModel(
    @SerializedName("items")
    var books: List<BookApiModel>,
    @SerializedName("totalCount")
    val totalCount: Int
)
