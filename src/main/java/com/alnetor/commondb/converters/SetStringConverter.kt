/*
 * Room converters that store a string set as JSON array text through Gson, with null staying null.
 */
package com.alnetor.commondb.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class SetStringConverter {

    private val gson by lazy { Gson() }

    @TypeConverter
    fun from(items: Set<String>?): String? =
        items?.let { gson.toJson(items) }

    @TypeConverter
    fun to(data: String?): Set<String>? {
        val type = object : TypeToken<Set<String>>() {}.type
        // Any Throwable from parsing is logged at info level and turned into null, so malformed
        // text reads as null.
        return try {
            gson.fromJson<Set<String>>(data, type)
        } catch (throwable: Throwable) {
            Timber.i(throwable)
            null
        }
    }
}
