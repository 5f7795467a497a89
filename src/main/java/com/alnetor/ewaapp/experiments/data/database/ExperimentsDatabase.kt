/*
 * Room database for experiment data with three tables: meta experiments, toggle config sources and
 * raw values. Room generates the implementation and each abstract DAO getter.
 */
package com.alnetor.ewaapp.experiments.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.alnetor.ewaapp.experiments.data.database.dao.ExperimentsDao
import com.alnetor.ewaapp.experiments.data.database.dao.RawValuesDao
import com.alnetor.ewaapp.experiments.data.database.dao.ToggleConfigSourceDao
import com.alnetor.ewaapp.experiments.data.database.model.MetaExperimentDbModel
import com.alnetor.ewaapp.experiments.data.database.model.RawValueDbModel
import com.alnetor.ewaapp.experiments.data.database.model.ToggleConfigSourceDbModel

/**
 * Room needs this version raised, along with a migration or a destructive fallback, whenever a
 * listed entity's schema changes. exportSchema false means no schema file is written.
 */
@Database(
    entities = [MetaExperimentDbModel::class, ToggleConfigSourceDbModel::class, RawValueDbModel::class],
    version = 2,
    exportSchema = false
)
abstract class ExperimentsDatabase : RoomDatabase() {
    abstract val experimentsDao: ExperimentsDao
    abstract val rawValuesDao: RawValuesDao
    abstract val toggleConfigSourceDao: ToggleConfigSourceDao

    companion object {
        /**
         * Constant holding the database name.
         */
        const val NAME = "EXPERIMENTS_DATABASE"
    }
}
