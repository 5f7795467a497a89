/*
 * Gson model pairing one test word with the translation variants offered for it.
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class VariantVocabularyTestResponse(
    @SerializedName("word")
    val word: VocabularyTestWordResponse?,
    @SerializedName("variants")
    val variants: List<VocabularyTestVariantResponse>
)
