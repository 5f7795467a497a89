/*
 * Gson lookups that return null for missing members, JSON null, or members that are not objects,
 * instead of throwing.
 */
package com.alnetor.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Both an absent member and an explicit JSON null give null.
 */
fun JsonObject.getOrNull(memberName: String): JsonElement? {
    return if (has(memberName)) {
        val result = get(memberName)
        if (!result.isJsonNull) result else null
    } else null
}

fun JsonElement.asJsonObjectOrNull(): JsonObject? = if (isJsonNull) null else asJsonObject

fun JsonElement.getAsJsonObject(memberName: String): JsonObject = getAsJsonObject().getAsJsonObject(memberName)

/**
 * Returns null when the receiver is not an object, when the member is missing, or when the member
 * is not an object.
 */
fun JsonElement.getAsJsonObjectOrNull(memberName: String) = (this as? JsonObject)
    ?.takeIf { it.has(memberName) }
    ?.let { it[memberName] as? JsonObject }
