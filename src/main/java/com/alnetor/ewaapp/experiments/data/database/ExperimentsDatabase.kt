package com.alnetor.ewaapp.experiments.data.database

import androidx.room.RoomDatabase
import com.alnetor.ewaapp.experiments.data.database.dao.ExperimentsDao
import com.alnetor.ewaapp.experiments.data.database.dao.RawValuesDao
import com.alnetor.ewaapp.experiments.data.database.dao.ToggleConfigSourceDao

/**
 * Room generates the concrete subclass and the bodies of these abstract DAO getters.
 */
abstract class ExperimentsDatabase : RoomDatabase() {
    abstract val experimentsDao: ExperimentsDao
    abstract val rawValuesDao: RawValuesDao
    abstract val toggleConfigSourceDao: ToggleConfigSourceDao

    companion object {
        const val NAME = "EXPERIMENTS_DATABASE"
    }
}
