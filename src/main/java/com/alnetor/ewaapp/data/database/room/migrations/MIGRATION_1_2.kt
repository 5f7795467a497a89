package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Makes sure the tables that later steps alter exist: `user` (9→10 and 11→12 add `params` and
 * `coursesView`), `course_progress` (9→10 adds `active` and `next_course_id`) and
 * `lesson_progress` (9→10 adds `order`, 12→13 rebuilds it). Their columns are the ones those
 * steps and UserDao read, less the ones the steps add.
 */
object MIGRATION_1_2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` (" +
                "`primaryId` INTEGER NOT NULL, " +
                "`id` TEXT, " +
                "`login` TEXT, " +
                "`role` TEXT, " +
                "`languageCode` TEXT, " +
                "`registerBySocNet` INTEGER, " +
                "`subscriptionTypeName` TEXT, " +
                "`learnedToday` INTEGER, " +
                "`hasAcceptedAccounts` INTEGER, " +
                "`activeProfile` TEXT, " +
                "`learning` INTEGER, " +
                "`learned` INTEGER, " +
                "`known` INTEGER, " +
                "`repeat` INTEGER, " +
                "`setCount` INTEGER, " +
                "`name` TEXT, " +
                "`languageLevelName` TEXT, " +
                "`adultContent` INTEGER, " +
                "`dailyActivityGoalTime` INTEGER, " +
                "`avatarName` TEXT, " +
                "PRIMARY KEY(`primaryId`))"
        )
        database.execSQL("CREATE TABLE IF NOT EXISTS `course_progress` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `lesson_progress` (" +
                "`id` TEXT NOT NULL, " +
                "`courseId` TEXT NOT NULL, " +
                "`progress` REAL, " +
                "`lastActiveSection` INTEGER, " +
                "`promoAction` TEXT, " +
                "`isFree` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))"
        )
    }
}
