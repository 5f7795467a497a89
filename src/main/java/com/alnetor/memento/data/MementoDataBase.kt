package com.alnetor.memento.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.alnetor.memento.data.dao.MementoDao
import com.alnetor.memento.data.models.MementoGameDbModel
import com.alnetor.memento.data.models.MementoLaunchDbModel
import com.alnetor.memento.data.models.MementoWordDbModel

/**
 * Room generates the concrete subclass and the body of the DAO getter.
 */
@Database(
    entities = [MementoGameDbModel::class, MementoWordDbModel::class, MementoLaunchDbModel::class],
    version = 2,
    exportSchema = false
)
abstract class MementoDataBase : RoomDatabase() {
    abstract fun getMementoDao(): MementoDao
}

/**
 * Adds the launch table that the rules screen reads, in the shape of MementoLaunchDbModel.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `mementoLaunch` (`isFirstLaunch` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
