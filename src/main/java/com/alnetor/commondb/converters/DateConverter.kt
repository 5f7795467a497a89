/*
 * Room type converters that store a Date as epoch milliseconds, with null mapping to null.
 */
package com.alnetor.commondb.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter fun dateToTimestamp(date: Date?): Long? = date?.time

}
