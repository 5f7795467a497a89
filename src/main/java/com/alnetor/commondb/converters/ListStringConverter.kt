/*
 * Room converters that store a list of strings as JSON text through Gson. Null stays null, and
 * text that Gson cannot parse is logged at info level and read back as null.
 */
package com.alnetor.commondb.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class ListStringConverter {

    /**
     * Created on first use, one per converter instance.
     */
    private val gson by lazy { Gson() }

    @TypeConverter
    fun from(items: List<String>?): String? =
        items?.let { gson.toJson(items) }

    @TypeConverter
    fun to(data: String?): List<String>? {
        val type = object : TypeToken<List<String>>() {}.type
        return runCatching<List<String>> {
            return@runCatching gson.fromJson(data, type)
        }.getOrElse {
            Timber.i(it)
            null
        }
    }

}
