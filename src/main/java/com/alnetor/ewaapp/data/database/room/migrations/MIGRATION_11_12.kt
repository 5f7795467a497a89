/*
 * Adds a non-null coursesView text column to user; existing rows get the default 'TREE'.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_11_12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user` ADD COLUMN `coursesView` TEXT NOT NULL DEFAULT 'TREE'")
    }
}
