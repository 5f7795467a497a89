/*
 * Room migration from schema version 1 to 2 that rebuilds the BOOKSHELF table with text id, title
 * and booksIds columns keyed by id.
 */
package com.alnetor.library.data.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject

internal class Migration_1_2 @Inject constructor() : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The bookshelf table is recreated from scratch; existing rows are dropped.
        with(database){
            // Without this drop, IF NOT EXISTS would leave any older BOOKSHELF table in place with
            // its old columns.
            execSQL("drop table if exists `BOOKSHELF`")
            execSQL(
                "CREATE TABLE IF NOT EXISTS `BOOKSHELF` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `booksIds` TEXT NOT NULL, PRIMARY KEY(`id`))"
            )
        }
    }

}
