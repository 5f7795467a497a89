/*
 * Room row for the BOOKSHELF table, whose booksIds set collapses duplicate book ids.
 */
package com.alnetor.library.data.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BOOKSHELF")
data class BookshelfDbModel(
    @PrimaryKey val id: String,
    val title: String,
    val booksIds: Set<String>
)
