/*
 * Schema step from 13 to 14 that creates the classic course tables: a course table, and a lesson
 * table whose course_id references it. Courses are created first because the lesson table's
 * foreign key names classic_courses_table. Both statements use IF NOT EXISTS, so a table that is
 * already present is left as it is.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_13_14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column is NOT NULL except the two image columns.
        val classicCoursesTableScheme =
            "CREATE TABLE IF NOT EXISTS `classic_courses_table` (" +
                "`id` TEXT NOT NULL, " +
                "`origin` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`lessons_count` INTEGER NOT NULL, " +
                "`progress` REAL NOT NULL, " +
                "`stars_count` INTEGER NOT NULL, " +
                "`stars_earned` INTEGER NOT NULL, " +
                "`is_complete` INTEGER NOT NULL, " +
                "`image` TEXT, " +
                "`background_image` TEXT, " +
                "PRIMARY KEY(`id`))"
        database.execSQL(classicCoursesTableScheme)

        // With ON UPDATE CASCADE and ON DELETE CASCADE, changing a course id rewrites the
        // course_id of its lessons, and deleting a course deletes its lessons.
        val classicCoursesLessonsTableScheme =
            "CREATE TABLE IF NOT EXISTS `classic_courses_lessons_table` (" +
                "`lesson_id` TEXT NOT NULL, " +
                "`origin` TEXT NOT NULL, " +
                "`course_id` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`image` TEXT, " +
                "`is_free` INTEGER NOT NULL, " +
                "`promo_action` TEXT NOT NULL, " +
                "`user_has_access` INTEGER NOT NULL, " +
                "`stars_earned` INTEGER NOT NULL, " +
                "`is_complete` INTEGER NOT NULL, " +
                "`is_locked` INTEGER NOT NULL, " +
                "`progress` REAL NOT NULL, " +
                "PRIMARY KEY(`lesson_id`), " +
                "FOREIGN KEY(`course_id`) " +
                "REFERENCES `classic_courses_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
        database.execSQL(classicCoursesLessonsTableScheme)
    }
}
