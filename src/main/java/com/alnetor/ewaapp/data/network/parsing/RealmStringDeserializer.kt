/*
 * Maps a RealmString to and from a bare JSON string, so Gson reads and writes it as a primitive
 * rather than as an object.
 */
package com.alnetor.ewaapp.data.network.parsing

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.RealmString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class RealmStringDeserializer : JsonDeserializer<RealmString>, JsonSerializer<RealmString> {

    override fun serialize(src: RealmString, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src.text)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): RealmString {
        // Any input that is not a primitive makes asString throw, so arrays or objects fail here.
        return RealmString().also { it.text = json.asString }
    }
}
