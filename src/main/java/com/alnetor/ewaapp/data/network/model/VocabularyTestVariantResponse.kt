/*
 * One answer option, a word id with its translation; both may be missing.
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class VocabularyTestVariantResponse(
    @SerializedName("id") val wordId: String?,
    @SerializedName("translation") val translation: String?
)
