/*
 * Schema step from 8 to 9 that creates lesson_word_table, keyed by lesson_id together with
 * word_id, so a word can appear in many lessons but only once per lesson.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_8_9 : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Only local_meanings may be null.
        val createLessonWordTable =
            "CREATE TABLE IF NOT EXISTS `lesson_word_table` (" +
                    "`lesson_id` TEXT NOT NULL, " +
                    "`word_id` TEXT NOT NULL, " +
                    "`word_origin` TEXT NOT NULL, " +
                    "`examples` TEXT NOT NULL, " +
                    "`transcription` TEXT NOT NULL, " +
                    "`local_meanings` TEXT, " +
                    "PRIMARY KEY(`lesson_id`, `word_id`))"
        database.execSQL(createLessonWordTable)
    }
}
