/*
 * Gson model for a vocabulary test whose words each come with answer variants.
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class AllVariantsVocabularyTestResponse(
    @SerializedName("test") val test: List<VariantVocabularyTestResponse>?
)
