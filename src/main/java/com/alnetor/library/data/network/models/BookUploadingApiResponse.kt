/*
 * Gson response to a book upload, carrying the book id and a hash.
 */
package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

data class BookUploadingApiResponse(
    @SerializedName("bookId")
    val bookId: String,
    @SerializedName("hash")
    val hash: String,
)
