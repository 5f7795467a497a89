/*
 * Room converters that store a string map as JSON object text through Gson. Null stays null, and
 * text that Gson cannot parse is logged and read back as null.
 */
package com.alnetor.commondb.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class MapStringConverter {

    private val gson by lazy { Gson() }

    @TypeConverter
    fun from(items: Map<String, String>?): String? =
        items?.let { gson.toJson(items) }

    @TypeConverter
    fun to(data: String?): Map<String, String>? {
        // The anonymous TypeToken subclass keeps Map<String, String> at runtime, so Gson builds
        // string keys and values.
        val type = object : TypeToken<Map<String, String>>() {}.type
        return runCatching<Map<String, String>> {
            return@runCatching gson.fromJson(data, type)
        }.getOrElse {
            Timber.i(it)
            null
        }
    }

}
