/*
 * Declares the Room database that caches the library: bookshelves, user books, collections,
 * recommendations, books, articles, genres and difficulties, one table per entity class listed
 * below. All access goes through the single LibraryDao, whose implementation Room generates along
 * with this class.
 */
package com.alnetor.library.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alnetor.library.data.database.converters.BookTypeConverter
import com.alnetor.library.data.database.converters.StringCollectionConverter
import com.alnetor.library.data.database.dao.LibraryDao
import com.alnetor.library.data.database.model.BookshelfDbModel
import com.alnetor.library.data.database.model.CollectionDbModel
import com.alnetor.library.data.database.model.FilterDbModel
import com.alnetor.library.data.database.model.LibraryDbModel
import com.alnetor.library.data.database.model.LibraryRecommendationDbModel
import com.alnetor.library.data.database.model.UserBookDbModel

/**
 * Schema version 1 with no exported schema. Changing any entity's columns needs a version bump and
 * a migration, or Room refuses to open a database created with the old schema.
 */
@Database(
    entities = [
        BookshelfDbModel::class,
        UserBookDbModel::class,
        CollectionDbModel::class,
        LibraryRecommendationDbModel::class,
        LibraryDbModel.Book::class,
        LibraryDbModel.Article::class,
        FilterDbModel.Genre::class,
        FilterDbModel.Difficulty::class
    ],
    version = 1,
    exportSchema = false,
)
/**
 * BookType columns are stored as the enum constant name through BookTypeConverter, id lists and
 * sets as JSON arrays through StringCollectionConverter.
 */
@TypeConverters(
    BookTypeConverter::class,
    StringCollectionConverter::class
)
abstract class LibraryDatabase : RoomDatabase() {
    /**
     * Room generates this property's implementation and returns the DAO bound to this database
     * instance.
     */
    abstract val libraryDao: LibraryDao

    companion object {
        /**
         * Shared constant for the database name, so every reference uses the same value.
         */
        const val NAME = "LIBRARY_DATABASE"
    }
}
