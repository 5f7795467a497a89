/*
 * Gson request body that sends its list of word items under the JSON key update.
 */
package com.alnetor.ewaapp.books_old.reader.data.dto

import com.google.gson.annotations.SerializedName

data class AddWordToLearnRequestDTO(
    @SerializedName("update")
    val body: List<AddWordToLearnRequestItemDTO>
)
