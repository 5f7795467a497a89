package com.alnetor.ewaapp.experiments.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the tables of the raw config values and of the config-source toggles, in the shape of
 * RawValueDbModel and ToggleConfigSourceDbModel. Each is created only if it is missing.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `rawValue` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `toggleConfigSource` (`sourceType` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`sourceType`))")
    }
}
