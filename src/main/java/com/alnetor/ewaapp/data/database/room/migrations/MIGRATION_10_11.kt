/*
 * Schema step from 10 to 11 that removes the three memento tables added in the 2-to-3 step,
 * discarding their rows.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_10_11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE `memento_table`")
        database.execSQL("DROP TABLE `memento_word_table`")
        database.execSQL("DROP TABLE `memento_launch_options`")
    }
}
