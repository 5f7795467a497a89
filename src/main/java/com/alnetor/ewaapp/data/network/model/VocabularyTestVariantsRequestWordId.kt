/*
 * Gson body sending one word identifier under JSON key id.
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class VocabularyTestVariantsRequestWordId(
    @SerializedName("id")
    val wordId: String
)
