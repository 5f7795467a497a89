/*
 * Request body of a word's answers, sent under the JSON key "words".
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class VocabularyTestResultRequest(
    @SerializedName("words") val wordAnswers: List<VocabularyTestWordAnswerRequest>
)
