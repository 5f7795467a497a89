package com.alnetor.ewaapp.data.database.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Keeps the chain unbroken. Nothing in the other steps or the DAOs tells of a change to the
 * tables this database still holds at this step, so it runs no statement.
 */
object MIGRATION_5_6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) = Unit
}
