package com.alnetor.ewaapp.experiments.data.database.model

import androidx.room.Entity

/**
 * One raw config value by its key; the whole table is replaced on each save.
 */
@Entity(tableName = "rawValue", primaryKeys = ["key"])
class RawValueDbModel(
    val key: String,
    val value: String
)
