package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds foreign key constraint to lesson_progress table which refers to course_progress table
 */
object MIGRATION_12_13 : Migration(12, 13) {
    /**
     * SQLite cannot add a foreign key to an existing table, so the table is rebuilt: create a copy
     * with the constraint, copy every row with explicit column lists, drop the original, then
     * rename the copy. Afterwards, deleting a course_progress row also deletes its lessons.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //Create temp table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tmp_lesson_progress` (" +
                "`id` TEXT NOT NULL , " +
                "`courseId` TEXT NOT NULL, " +
                "`order` INTEGER NOT NULL, " +
                "`progress` REAL, " +
                "`lastActiveSection` INTEGER, " +
                "`promoAction` TEXT, " +
                "`isFree` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`)," +
                " FOREIGN KEY(`courseId`) REFERENCES `course_progress`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )

        //Create index for foreign key
        database.execSQL("CREATE INDEX IF NOT EXISTS index_tmp_lesson_progress_courseId ON tmp_lesson_progress(courseId)")

        //Copy all data to temp table
        database.execSQL(
            "INSERT INTO  `tmp_lesson_progress` " +
                "(`id`, `courseId`, `order`, `progress`, `lastActiveSection`, `promoAction`, `isFree`) " +
                "SELECT `id`, `courseId`, `order`, `progress`, `lastActiveSection`, `promoAction`, `isFree` " +
                "FROM lesson_progress"
        )

        //Drop original table
        database.execSQL("DROP TABLE `lesson_progress`")

        //Rename temp table to original table
        database.execSQL("ALTER TABLE `tmp_lesson_progress` RENAME TO `lesson_progress`")
    }
}
