/*
 * Deserializes a lesson payload into a list of LessonRangeApiResponse for Gson. It reads the
 * nested "lesson" object and decodes its media array once through the Gson context. It then builds
 * one range for each object in resultRanges and attaches that same media list to every range. A
 * null json, or a lesson lacking either array, yields null rather than an empty list.
 */
package com.alnetor.ewaapp.languagelevel.data.network.deserializers

import com.alnetor.ewaapp.languagelevel.data.network.models.LessonRangeApiResponse
import com.alnetor.ewaapp.utils.extensions.getAsJsonObjectOrNull
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class LessonRangeDeserializer : JsonDeserializer<List<LessonRangeApiResponse>?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<LessonRangeApiResponse>? {
        // The lesson must carry both the "resultRanges" and "media" arrays, otherwise nothing is returned
        return json?.getAsJsonObjectOrNull("lesson")
            ?.takeIf {
                // has is checked before get so that a missing key fails the filter instead of
                // being read, and isJsonArray rejects values that are present but are not arrays.
                it.has("resultRanges") && it.get("resultRanges").isJsonArray &&
                    it.has("media") && it.get("media").isJsonArray
            }
            ?.let { lessonJsonObject ->
                val resultRangesJson = lessonJsonObject.get("resultRanges").asJsonArray
                val mediaJson = lessonJsonObject.get("media").asJsonArray
                // Media is decoded outside the range loop, so all ranges share one list; toEntity
                // later picks each range's image from it by imageId.
                val media = mediaJson.map {
                    context.deserialize<LessonRangeApiResponse.MediaApiResponse>(
                        it,
                        LessonRangeApiResponse.MediaApiResponse::class.java
                    )
                }
                // Entries that are not objects are skipped. Each kept entry reads its scalar
                // fields by exact key. meanings is decoded through a parameterized Map<String,
                // MeaningApiResponse> type so that Gson knows the value type.
                resultRangesJson.asSequence()
                    .filter { it.isJsonObject }
                    .map { rangesJsonElement ->
                            LessonRangeApiResponse(
                                imageId = rangesJsonElement.asJsonObject.get("imageId").asString,
                                _id = rangesJsonElement.asJsonObject.get("_id").asString,
                                id = rangesJsonElement.asJsonObject.get("id").asString,
                                lessonId = rangesJsonElement.asJsonObject.get("lessonId").asString,
                                maximum = rangesJsonElement.asJsonObject.get("maximum").asInt,
                                minimum = rangesJsonElement.asJsonObject.get("minimum").asInt,
                                meanings = context.deserialize(
                                    rangesJsonElement.asJsonObject.get("meanings"),
                                    TypeToken.getParameterized(
                                        Map::class.java,
                                        String::class.java,
                                        LessonRangeApiResponse.MeaningApiResponse::class.java
                                    ).type
                                ),
                                media = media
                            )
                    }
                    .toList()
            }
    }

}
