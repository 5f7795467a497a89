/*
 * Unwraps responses that nest their payload under a result key and parses the whole element when
 * there is no such key.
 */
package com.alnetor.ewaapp.data.network.parsing

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ResultResponseDeserializer<T> : JsonDeserializer<T> {

    /**
     * A plain Gson rather than the context, so this deserializer is never re-entered for the
     * payload.
     */
    private val gson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {

        // For example, {"result": {...}} parses the inner object, while an array parses as a
        // whole.
        val instance = when {
            json.isJsonObject -> {
                json
                    .asJsonObject
                    .takeIf { it.has(RESULT) }
                    ?.get(RESULT)
                    ?.let { gson.fromJson<T>(it, typeOfT) }
            }
            else -> null
        }
        // A result holding JSON null also yields null, so the whole element is reparsed.
        return instance ?: gson.fromJson(json, typeOfT)
    }

    companion object {
        private const val RESULT = "result"
    }
}
