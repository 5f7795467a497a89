package com.alnetor.library.data.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Lists and sets of ids (a shelf's or collection's books, the recommended materials) are stored as
 * JSON arrays; a set keeps the order it was stored in.
 */
class StringCollectionConverter {

    @TypeConverter
    fun fromList(value: List<String>): String = gson.toJson(value)

    @TypeConverter
    fun toList(value: String): List<String> = gson.fromJson(value, listType)

    @TypeConverter
    fun fromSet(value: Set<String>): String = gson.toJson(value)

    @TypeConverter
    fun toSet(value: String): Set<String> = gson.fromJson<List<String>>(value, listType).toCollection(LinkedHashSet())

    private companion object {
        val gson = Gson()
        val listType = object : TypeToken<List<String>>() {}.type
    }
}
