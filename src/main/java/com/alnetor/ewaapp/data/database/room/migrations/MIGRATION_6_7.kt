/*
 * Schema step from 6 to 7 that creates six library tables: recommendations, articles, books,
 * difficulties, genres and collections. The tables have no foreign keys between them, so their
 * creation order does not matter, and IF NOT EXISTS keeps any table that already exists. Links
 * between rows are held as text columns such as book_ids, article_ids and booksIds rather than as
 * related rows.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_6_7 : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Recommendations are keyed by the pair of lang and active_profile, so there is at most
        // one row per language and profile; a second insert for the same pair collides with the
        // stored row.
        val createLibraryRecommendationsTable =
            "CREATE TABLE IF NOT EXISTS `library_recommendations_table` (" +
                    "`timestamp` INTEGER NOT NULL, " +
                    "`book_ids` TEXT NOT NULL, " +
                    "`article_ids` TEXT NOT NULL, " +
                    "`lang` TEXT NOT NULL, " +
                    "`active_profile` TEXT NOT NULL, " +
                    "PRIMARY KEY(`lang`, `active_profile`))"
        database.execSQL(createLibraryRecommendationsTable)

        // Articles and books share most columns, including lang and profile, but are keyed by id
        // alone, so there is one row per id whatever its language or profile.
        val createLibraryArticlesTable =
            "CREATE TABLE IF NOT EXISTS `library_articles_table` (" +
                    "`id` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`image_uri` TEXT, " +
                    "`author` TEXT, " +
                    "`description` TEXT, " +
                    "`is_favorite` INTEGER NOT NULL, " +
                    "`has_audio` INTEGER NOT NULL, " +
                    "`lang` TEXT NOT NULL, " +
                    "`profile` TEXT NOT NULL, " +
                    "`is_free` INTEGER NOT NULL, " +
                    "`duration` INTEGER, " +
                    "PRIMARY KEY(`id`))"
        database.execSQL(createLibraryArticlesTable)

        // Books add language_level and is_original to the article-style columns and have no
        // duration.
        val createLibraryBooksTable =
            "CREATE TABLE IF NOT EXISTS `library_books_table` (" +
                    "`id` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`image_uri` TEXT, " +
                    "`author` TEXT, " +
                    "`description` TEXT, " +
                    "`is_favorite` INTEGER NOT NULL, " +
                    "`has_audio` INTEGER NOT NULL, " +
                    "`lang` TEXT NOT NULL, " +
                    "`profile` TEXT NOT NULL, " +
                    "`is_free` INTEGER NOT NULL, " +
                    "`language_level` TEXT NOT NULL, " +
                    "`is_original` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        database.execSQL(createLibraryBooksTable)

        val createLibraryDifficultyTable =
            "CREATE TABLE IF NOT EXISTS `library_difficulties_table` (" +
                    "`id` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        database.execSQL(createLibraryDifficultyTable)

        val createLibraryGenreTable =
            "CREATE TABLE IF NOT EXISTS `library_genres_table` (" +
                    "`id` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`origin` TEXT NOT NULL, " +
                    "`bookType` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        database.execSQL(createLibraryGenreTable)

        // Collection columns use camelCase names, unlike the snake_case of the article and book
        // tables.
        val createLibraryCollectionTable =
            "CREATE TABLE IF NOT EXISTS `library_collections_table` (" +
                    "`id` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`imageUri` TEXT, " +
                    "`booksIds` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        database.execSQL(createLibraryCollectionTable)
    }
}
