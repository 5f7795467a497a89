package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds `eventId` to the schedules table made at 3→4: NotificationDao stores it, and no other step
 * adds it.
 */
object MIGRATION_4_5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `NotificationScheduleDbModel` ADD COLUMN `eventId` TEXT")
    }
}
