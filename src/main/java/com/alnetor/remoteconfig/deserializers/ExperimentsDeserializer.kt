/*
 * Gson deserializer that turns a flat JSON object of string parameters into FirebaseExperiments.
 * deserialize parses each string value that holds a JSON object into a RemoteExperiment, and
 * parseExperimentValues flattens that object's values member into a string map. Entries that are
 * not strings or objects, or that throw while being read, are dropped, so one bad parameter does
 * not abort the result.
 */
package com.alnetor.remoteconfig.deserializers

import com.alnetor.extensions.getOrNull
import com.alnetor.remoteconfig.FirebaseExperiments
import com.alnetor.remoteconfig.RemoteExperiment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/*
* Remote config holds flat key-value parameters. Each string value that contains a json object
* is parsed here into a RemoteExperiment; other values are skipped.
* */
class ExperimentsDeserializer : JsonDeserializer<FirebaseExperiments> {
    private val gson: Gson by lazy { GsonBuilder().create() }
    /**
     * A LinkedHashMap target keeps the values keys in their JSON order.
     */
    private val experimentValueParsingType: Type by lazy {
        object : TypeToken<LinkedHashMap<String, JsonElement>>() {}.type
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): FirebaseExperiments {
        val experiments = FirebaseExperiments()
        // An array, null or primitive root yields an empty FirebaseExperiments rather than an
        // error.
        val jsonObject: JsonObject? = json.takeIf { it.isJsonObject }?.asJsonObject

        jsonObject?.let {
            experiments.putAll(
                it.entrySet().mapNotNull { entry ->
                    when (val value = entry.value) {
                        is JsonPrimitive ->
                            try {
                                // The string is parsed again as JSON; text such as 5 gives a
                                // primitive and is skipped, and malformed text throws and is
                                // caught below.
                                val element = JsonParser.parseString(value.asString)
                                if (element is JsonObject) {
                                    val jsonExperiment: JsonObject = element.asJsonObject
                                    // The map key stays the parameter name, and experimentId falls
                                    // back to it. A missing optionId makes get return null, so
                                    // asString throws and the entry is dropped; a missing type
                                    // becomes default.
                                    entry.key to RemoteExperiment(
                                        experimentId = jsonExperiment.getOrNull("experimentId")?.asString
                                            ?: entry.key,
                                        optionId = jsonExperiment.get("optionId").asString,
                                        type = if (jsonExperiment.has("type")) jsonExperiment.get("type").asString else "default",
                                        subtype = jsonExperiment.getOrNull("subtype")?.asString,
                                        values = if (jsonExperiment.has("values")) {
                                            // The values member is turned back into text for Gson;
                                            // a values that is not an object throws and drops the
                                            // whole entry.
                                            parseExperimentValues(jsonExperiment.get("values").toString())
                                        } else {
                                            emptyMap()
                                        },
                                    )
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                null
                            }
                        else -> null
                    }
                }
            )
        }

        return experiments
    }

    /**
     * Primitives keep their plain text and nested arrays or objects become JSON text, so
     * {"a":1,"b":[1,2]} gives a to 1 and b to [1,2].
     */
    private fun parseExperimentValues(jsonMap: String): Map<String, String> {
        val jsonElements: LinkedHashMap<String, JsonElement> =
            gson.fromJson(jsonMap, experimentValueParsingType)

        val mapOfElements = LinkedHashMap<String, String>(jsonElements.size)

        for ((key: String, value: JsonElement) in jsonElements) {
            mapOfElements[key] =
                if (value.isJsonPrimitive) value.asJsonPrimitive.asString else value.toString()
        }

        return mapOfElements
    }

}
