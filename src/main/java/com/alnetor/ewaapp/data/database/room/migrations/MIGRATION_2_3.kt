/*
 * Schema step from 2 to 3 that adds the memento tables: a game table, a word table linked to it,
 * and a separate launch-options table.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_2_3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val createMementoTable =
            "CREATE TABLE IF NOT EXISTS `memento_table` (" +
                "`id` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`is_finished` INTEGER NOT NULL, " +
                "`difficulty` INTEGER NOT NULL, " +
                "`is_adult` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
        database.execSQL(createMementoTable)
        // A word is keyed by id together with exercise_id, so one word id can appear once per
        // exercise. game_id ties the word to memento_table, so deleting or renaming a game deletes
        // or updates its words.
        val createMementoWordTable =
            "CREATE TABLE IF NOT EXISTS `memento_word_table` (" +
                "`id` TEXT NOT NULL, " +
                "`exercise_id` TEXT NOT NULL, " +
                "`game_id` TEXT NOT NULL, " +
                "`origin` TEXT NOT NULL, " +
                "`image` TEXT NOT NULL, " +
                "`audio` TEXT, " +
                "PRIMARY KEY(`id`, `exercise_id`)," +
                " FOREIGN KEY(`game_id`) REFERENCES `memento_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
        database.execSQL(createMementoWordTable)
        // This index on game_id serves the foreign key.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_memento_word_table_game_id` ON `memento_word_table` (`game_id`)")
        // Stores an isFirstLaunch flag per integer id, with no link to the other memento tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `memento_launch_options` (`id` INTEGER NOT NULL, `isFirstLaunch` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
