/*
 * Lets Room store BookType columns as text holding the enum constant's name.
 */
package com.alnetor.library.data.database.converters

import androidx.room.TypeConverter
import com.alnetor.library_domain.BookType

class BookTypeConverter {
    /**
     * valueOf throws IllegalArgumentException for text that is not a current constant name, so
     * renaming a constant breaks reading old rows.
     */
    @TypeConverter
    fun from(value: String): BookType {
        return BookType.valueOf(value)
    }

    /**
     * Stores the name rather than the ordinal, so reordering constants keeps stored values valid.
     */
    @TypeConverter
    fun to(type: BookType): String {
        return type.name
    }
}
