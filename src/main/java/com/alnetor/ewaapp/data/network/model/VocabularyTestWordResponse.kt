/*
 * Gson-parsed word with origin and meanings; all fields nullable, so missing keys stay null.
 */
package com.alnetor.ewaapp.data.network.model

import com.google.gson.annotations.SerializedName

data class VocabularyTestWordResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("origin")
    val origin: String?,
    @SerializedName("meanings")
    val meanings: List<String>?
)
