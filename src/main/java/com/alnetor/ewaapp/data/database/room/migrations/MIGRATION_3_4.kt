/*
 * Schema step from 3 to 4 that creates the table NotificationDao reads and writes, keyed by the
 * text id that getNotificationSchedule filters on.
 */
package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MIGRATION_3_4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column except id is nullable, so a stored schedule may carry any subset of its
        // fields.
        val script =
            "CREATE TABLE IF NOT EXISTS `NotificationScheduleDbModel` (" +
                "`id` TEXT NOT NULL, " +
                "`enable` INTEGER, " +
                "`time` INTEGER, " +
                "`interval` INTEGER, " +
                "`title` TEXT, " +
                "`body` TEXT, " +
                "`deeplink` TEXT, " +
                "`plan` TEXT, " +
                "`discount` INTEGER, " +
                "`duration` INTEGER, " +
                "`contentId` TEXT, " +
                "`language` TEXT, " +
                "`timezoneOffset` INTEGER, " +
                "PRIMARY KEY(`id`))"
        database.execSQL(script)
    }
}
