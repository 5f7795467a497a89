/*
 * Gson response of WordSelectionCard items with a totalCount; missing keys keep null and zero
 * defaults.
 */
package com.alnetor.ewaapp.data.network.model

import com.alnetor.ewaapp.models.WordSelectionCard
import com.google.gson.annotations.SerializedName

data class WordsSelectionResponseModel(
    @SerializedName("items")
    var items: List<WordSelectionCard>? = null,

    @SerializedName("totalCount")
    var totalCount: Int = 0
)
