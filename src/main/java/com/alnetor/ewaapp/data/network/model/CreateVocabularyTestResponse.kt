/*
 * Gson model holding the words of a newly created vocabulary test.
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class CreateVocabularyTestResponse(
    @SerializedName("words") val words: List<VocabularyTestWordResponse>?
)
