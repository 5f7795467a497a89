package com.alnetor.library.data.database.model

import androidx.room.Entity

/**
 * Links a bookshelf to one of its books.
 */
@Entity(tableName = "BOOKSHELF_BOOK", primaryKeys = ["id_bookshelf", "id_book"])
data class AssocBookshelfWithBookDbModel(
    val id_bookshelf: String,
    val id_book: String
)
