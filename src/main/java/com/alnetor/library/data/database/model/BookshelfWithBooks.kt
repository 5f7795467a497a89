/*
 * Room relation result that pairs one bookshelf row with the Book rows linked to it. The books are
 * resolved through the association table's id_bookshelf and id_book columns, not from the booksIds
 * field.
 */
package com.alnetor.library.data.database.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class BookshelfWithBooks(
    @Embedded
    val bookshelf: BookshelfDbModel,
    // Books are linked to the bookshelf through the association table.
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        entity = LibraryDbModel.Book::class,
        associateBy = Junction(
            value = AssocBookshelfWithBookDbModel::class,
            parentColumn = "id_bookshelf",
            entityColumn = "id_book"
        )
    )
    val books: List<LibraryDbModel.Book>
)
