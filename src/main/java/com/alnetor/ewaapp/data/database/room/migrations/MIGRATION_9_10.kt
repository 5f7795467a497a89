/*
 * Upgrades the Room database from schema version 9 to 10 in a single migrate call. It first
 * creates four roadmap tables: lessons, child courses, major courses and a roadmap record that
 * lists their ids. It then adds new columns to the existing user, course_progress and
 * lesson_progress tables. The statements run in order. The CREATE statements use IF NOT EXISTS,
 * but the ALTER statements do not, so they expect those three tables to exist without the new
 * columns.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Silences the naming-convention warning raised by the underscore-and-digits object name.
 */
@Suppress("ClassName")
object MIGRATION_9_10 : Migration(9, 10) {

    /**
     * The resulting schema must match the column names, types, nullability and primary keys that
     * Room expects for the version 10 entities, or Room's schema check fails when the database is
     * opened.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite has no boolean type, so flags such as is_free are stored as INTEGER; image is the
        // only nullable column here.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `roadmap_lesson_table` " +
                    "(`id` TEXT NOT NULL, " +
                    "`course_ids` TEXT NOT NULL, " +
                    "`origin` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`is_free` INTEGER NOT NULL, " +
                    "`is_adult` INTEGER NOT NULL, " +
                    "`has_adult_content` INTEGER NOT NULL, " +
                    "`promo_action` TEXT NOT NULL, " +
                    "`image` TEXT, " +
                    "`is_complete` INTEGER NOT NULL, " +
                    "`is_locked` INTEGER NOT NULL, " +
                    "`stars_earned` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // Child and major courses share the same column layout, except for the column holding
        // their list of ids.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `roadmap_child_course_table` " +
                    "(`id` TEXT NOT NULL, " +
                    "`number` INTEGER NOT NULL, " +
                    "`is_adult` INTEGER NOT NULL, " +
                    "`origin` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`image_uri` TEXT, " +
                    "`background_image_uri` TEXT, " +
                    "`is_complete` INTEGER NOT NULL, " +
                    "`stars_earned` INTEGER NOT NULL, " +
                    "`stars_total` INTEGER NOT NULL, " +
                    "`lesson_ids` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `roadmap_major_course_table` " +
                    "(`id` TEXT NOT NULL, " +
                    "`number` INTEGER NOT NULL, " +
                    "`is_adult` INTEGER NOT NULL, " +
                    "`origin` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`image_uri` TEXT, " +
                    "`background_image_uri` TEXT, " +
                    "`is_complete` INTEGER NOT NULL, " +
                    "`stars_earned` INTEGER NOT NULL, " +
                    "`stars_total` INTEGER NOT NULL, " +
                    "`childs_ids` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
        // The roadmap row is keyed by an integer primaryId and holds lang, active_profile,
        // timestamp and the id lists of majors, children and lessons.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `roadmap_table` " +
                    "(`primaryId` INTEGER NOT NULL, " +
                    "`lang` TEXT NOT NULL, " +
                    "`active_profile` TEXT NOT NULL, " +
                    "`timestamp` INTEGER NOT NULL, " +
                    "`major_ids` TEXT NOT NULL, " +
                    "`child_ids` TEXT NOT NULL, " +
                    "`lesson_ids` TEXT NOT NULL, " +
                    "PRIMARY KEY(`primaryId`))"
        )

        // Existing users get NULL here, which matches the nullable params field of UserDbModel.
        database.execSQL(
            "ALTER TABLE `user` " +
                    "ADD COLUMN `params` TEXT DEFAULT NULL"
        )
        // SQLite only lets ALTER add a NOT NULL column that has a non-null default, so existing
        // rows get active = 0.
        database.execSQL(
            "ALTER TABLE `course_progress` " +
                    "ADD COLUMN `active` INTEGER DEFAULT 0 NOT NULL"
        )
        database.execSQL(
            "ALTER TABLE `course_progress` " +
                    "ADD COLUMN `next_course_id` TEXT DEFAULT NULL"
        )
        // order is an SQL keyword, so the backticks are required for this statement to parse.
        database.execSQL(
            "ALTER TABLE `lesson_progress` " +
                    "ADD COLUMN `order` INTEGER DEFAULT 0 NOT NULL"
        )

    }

}
