/*
 * Helpers for reading Gson elements as objects, some returning null instead of throwing.
 */
package com.alnetor.ewaapp.utils.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun JsonElement.asJsonObjectOrNull(): JsonObject? {
    // Only JSON null maps to null; any other non-object element still makes asJsonObject throw.
    return if (isJsonNull) null else asJsonObject
}

fun JsonElement.getAsJsonObject(memberName: String): JsonObject {
    return asJsonObject.getAsJsonObject(memberName)
}

fun JsonElement.getAsJsonObjectOrNull(memberName: String): JsonObject? {
    if (!isJsonObject) return null
    val jsonObject = asJsonObject
    if (!jsonObject.has(memberName)) return null
    val member = jsonObject[memberName] ?: return null
    return if (member.isJsonObject) member.asJsonObject else null
}
