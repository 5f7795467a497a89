/*
 * Schema step from 7 to 8 that creates the user books table, keyed by id. Status, timestamp and
 * progress are non-null, and the descriptive fields are nullable.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_7_8 : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The 15-to-16 step removes this table again.
        val createLibraryUserBooksTable =
            "CREATE TABLE IF NOT EXISTS `library_user_books_table` (" +
                    "`id` TEXT NOT NULL, " +
                    "`author` TEXT, " +
                    "`timestamp` INTEGER NOT NULL, " +
                    "`imageUri` TEXT, " +
                    "`progress` REAL NOT NULL, " +
                    "`title` TEXT, " +
                    "`status` TEXT NOT NULL, " +
                    "`fileName` TEXT, " +
                    "PRIMARY KEY(`id`))"
        database.execSQL(createLibraryUserBooksTable)
    }
}
