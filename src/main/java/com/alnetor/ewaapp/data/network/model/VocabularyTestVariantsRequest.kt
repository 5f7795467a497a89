/*
 * Request for answer variants: a coverage value plus the ids of the words to fetch variants for.
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class VocabularyTestVariantsRequest(
    @SerializedName("coverage") val coverage: Float,
    @SerializedName("words") val words: List<VocabularyTestVariantsRequestWordId>
)
