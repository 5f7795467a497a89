/*
 * Accepts either a full selection card, recognised by a type member, or a bare word, which it
 * wraps into a word-type card.
 */
package com.alnetor.ewaapp.data.network.parsing

import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.models.WordSelectionCard
import com.alnetor.ewaapp.models.WordSelectionCardType
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class WordSelectionCardDeserializer : JsonDeserializer<WordSelectionCard> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): WordSelectionCard {
        // A fresh Gson per call rather than the context, so parsing the card never re-enters this
        // deserializer.
        val gson = Gson()

        return if (json.isJsonObject && json.asJsonObject.has("type") == true)
            gson.fromJson(json, WordSelectionCard::class.java)
        else
            gson.fromJson(json, WordModel::class.java).let { WordSelectionCard(it._id, it._id, WordSelectionCardType.TYPE_WORD, it) }
    }

}
