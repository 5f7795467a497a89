/*
 * Gson body pairing a word id with its known flag.
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class VocabularyTestWordAnswerRequest(
    @SerializedName("id")
    val wordId: String,
    @SerializedName("known")
    val known: Boolean
)
