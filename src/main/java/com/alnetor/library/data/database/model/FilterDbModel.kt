/*
 * Two Room entities that share a sealed parent, so callers can handle genres and difficulties
 * alike through id and title while each lives in its own table.
 */
package com.alnetor.library.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alnetor.library_domain.BookType

sealed class FilterDbModel {
    abstract val id: String
    abstract val title: String

    @Entity(tableName = "GENRE")
    data class Genre(
        @PrimaryKey
        override val id: String,
        override val title: String,
        val origin: String,
        @ColumnInfo(name = "type")
        val bookType: BookType
    ) : FilterDbModel()

    @Entity(tableName = "DIFFICULTY")
    data class Difficulty(
        @PrimaryKey
        override val id: String,
        override val title: String,
        val name: String
    ) : FilterDbModel()
}
