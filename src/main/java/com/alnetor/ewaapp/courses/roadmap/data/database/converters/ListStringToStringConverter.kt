/*
 * Stores a string list in one column as comma-joined text; empty text reads back as an empty list.
 */
package com.alnetor.ewaapp.courses.roadmap.data.database.converters

class ListStringToStringConverter : RoomTypeConverter<List<String>, String> {

    override fun from(value: List<String>): String =
        value.joinToString(separator = ",")

    override fun to(value: String): List<String> =
        if (value.isEmpty()) emptyList() else value.split(',')
}
