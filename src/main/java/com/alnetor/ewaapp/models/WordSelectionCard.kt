/*
 * Card in a word selection list, deserialized by Gson, whose identity rests only on its id.
 */
package com.alnetor.ewaapp.models

import com.alnetor.ewaapp.api.models.WordModel
import com.google.gson.annotations.SerializedName

data class WordSelectionCard(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("cardId")
    val cardId: String = "",
    @SerializedName("type")
    val type: WordSelectionCardType = WordSelectionCardType.TYPE_WORD,
    @SerializedName("word")
    val word: WordModel?
) {

    /**
     * Only id is compared, so two cards with equal id but different type or word count as equal,
     * and only one of them survives in a set.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is WordSelectionCard && this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
