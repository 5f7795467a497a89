/*
 * Gson deserializer for nullable Long fields that holds timestamps sent as text.
 */
package com.alnetor.library.data.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.Instant

// Parses an ISO-8601 timestamp into epoch seconds.
class TimestampDeserializer: JsonDeserializer<Long?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Long? {
        // Only a null element yields null. A string that Instant.parse rejects throws
        // DateTimeParseException out of deserialize, and epochSecond discards any fractional
        // seconds.
        return json?.let { Instant.parse(it.asString).epochSecond }
    }
}
