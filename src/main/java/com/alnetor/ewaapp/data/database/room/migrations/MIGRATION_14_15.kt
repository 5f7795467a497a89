/*
 * Schema step from 14 to 15 that rebuilds the progress, classic course and roadmap tables from
 * scratch rather than converting them. Each table is dropped with IF EXISTS and then recreated, so
 * rows in these tables are lost, and the step runs the same whether or not an older table exists.
 * Parent tables are created before their children because each child's foreign key names its
 * parent, and an index is added on each foreign key column.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_14_15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The old course_progress and lesson_progress tables are replaced by tables with new names
        // and snake_case columns; their rows are not copied over.
        database.execSQL("drop table if exists `course_progress`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `course_progress_table` (`id` TEXT NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("drop table if exists `lesson_progress`")
        // Deleting a course_progress_table row also deletes its lesson_progress_table rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `lesson_progress_table` (`id` TEXT NOT NULL, `course_id` TEXT NOT NULL, `progress` REAL, `last_active_section` INTEGER, `is_active` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`course_id`) REFERENCES `course_progress_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index on the foreign key column lets lookups and cascades by course_id avoid
        // scanning the whole lesson table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_progress_table_course_id` ON `lesson_progress_table` (`course_id`)")

        // The classic course table is recreated without the progress column that the 13-to-14 step
        // gave it. Dropping it first is what lets the new shape apply, since CREATE IF NOT EXISTS
        // alone would keep the old table.
        database.execSQL("drop table if exists `classic_courses_table`")
        val classicCoursesTableScheme =
            "CREATE TABLE IF NOT EXISTS `classic_courses_table` (" +
                "`id` TEXT NOT NULL, " +
                "`origin` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`lessons_count` INTEGER NOT NULL, " +
                "`stars_count` INTEGER NOT NULL, " +
                "`stars_earned` INTEGER NOT NULL, " +
                "`is_complete` INTEGER NOT NULL, " +
                "`image` TEXT, " +
                "`background_image` TEXT, " +
                "PRIMARY KEY(`id`))"
        database.execSQL(classicCoursesTableScheme)

        // Compared with the 13-to-14 shape, the lesson table loses user_has_access and gains an
        // index on course_id; its cascades still tie lessons to classic_courses_table ids.
        database.execSQL("drop table if exists `classic_courses_lessons_table`")
        val classicCoursesLessonsTableScheme =
            "CREATE TABLE IF NOT EXISTS `classic_courses_lessons_table` (" +
                "`lesson_id` TEXT NOT NULL, " +
                "`origin` TEXT NOT NULL, " +
                "`course_id` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`image` TEXT, " +
                "`is_free` INTEGER NOT NULL, " +
                "`promo_action` TEXT NOT NULL, " +
                "`stars_earned` INTEGER NOT NULL, " +
                "`is_complete` INTEGER NOT NULL, " +
                "`is_locked` INTEGER NOT NULL, " +
                "`progress` REAL NOT NULL, " +
                "PRIMARY KEY(`lesson_id`), " +
                "FOREIGN KEY(`course_id`) " +
                "REFERENCES `classic_courses_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
        database.execSQL(classicCoursesLessonsTableScheme)
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_classic_courses_lessons_table_course_id` ON `classic_courses_lessons_table` (`course_id`)")

        database.execSQL("drop table if exists `roadmap_metadata_table`")
        // The metadata table stands alone with an integer id key. Its columns stay camelCase,
        // unlike the other new tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `roadmap_metadata_table` (`timestamp` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `activeProfile` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Tables from an older roadmap layout are dropped here and not recreated, so any rows in
        // them are discarded.
        database.execSQL("drop table if exists `roadmap_major_course_table`")
        database.execSQL("drop table if exists `roadmap_child_course_table`")
        database.execSQL("drop table if exists `roadmap_lesson_table`")
        database.execSQL("drop table if exists `roadmap_table`")
        database.execSQL("drop table if exists `roadmap_primary_course_table`")
        // Primary roadmap courses are the top of a three-level chain: primary course, secondary
        // course, lesson.
        database.execSQL("CREATE TABLE IF NOT EXISTS `roadmap_primary_course_table` (`id` TEXT NOT NULL, `number` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `origin` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_uri` TEXT, `background_image_uri` TEXT, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("drop table if exists `roadmap_secondary_course_table`")
        // Each secondary course points to its primary course through parent_course_id. Deleting a
        // primary course deletes its secondary courses, and through them their lessons.
        database.execSQL("CREATE TABLE IF NOT EXISTS `roadmap_secondary_course_table` (`parent_course_id` TEXT NOT NULL, `id` TEXT NOT NULL, `number` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `origin` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_uri` TEXT, `background_image_uri` TEXT, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_course_id`) REFERENCES `roadmap_primary_course_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_roadmap_secondary_course_table_parent_course_id` ON `roadmap_secondary_course_table` (`parent_course_id`)")
        database.execSQL("drop table if exists `roadmap_lesson_table`")
        // Roadmap lessons reference secondary courses, not primary ones, so a cascade from a
        // primary course reaches lessons in two steps.
        database.execSQL("CREATE TABLE IF NOT EXISTS `roadmap_lesson_table` (`id` TEXT NOT NULL, `course_id` TEXT NOT NULL, `origin` TEXT NOT NULL, `title` TEXT NOT NULL, `is_free` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `has_adult_content` INTEGER NOT NULL, `promo_action` TEXT NOT NULL, `image` TEXT, `is_completed` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `stars_earned` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`course_id`) REFERENCES `roadmap_secondary_course_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_roadmap_lesson_table_course_id` ON `roadmap_lesson_table` (`course_id`)")
    }
}
