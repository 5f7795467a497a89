/*
 * Gson request body that marks a material as a favorite; type defaults to "book".
 */
package com.alnetor.library.data.network.models

import com.google.gson.annotations.SerializedName

data class AddBookToFavoriteRequestBody(
    @SerializedName("materialId")
    val bookId: String,
    @SerializedName("type")
    val type: String = "book"
)
