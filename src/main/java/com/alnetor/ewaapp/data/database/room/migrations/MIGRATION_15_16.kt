/*
 * Schema step from 15 to 16 that drops all seven library tables created in the 6-to-7 and 7-to-8
 * steps, discarding their rows; IF EXISTS keeps each drop from failing when a table is already
 * gone.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_15_16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("drop table if exists `library_collections_table`")
        database.execSQL("drop table if exists `library_genres_table`")
        database.execSQL("drop table if exists `library_difficulties_table`")
        database.execSQL("drop table if exists `library_books_table`")
        database.execSQL("drop table if exists `library_articles_table`")
        database.execSQL("drop table if exists `library_recommendations_table`")
        database.execSQL("drop table if exists `library_user_books_table`")
    }
}
