/*
 * One row per sourceType, holding whether that source is enabled.
 */
package com.alnetor.ewaapp.experiments.data.database.model

import androidx.room.Entity

@Entity(tableName = "toggleConfigSource", primaryKeys = ["sourceType"])
class ToggleConfigSourceDbModel(
    val sourceType: String,

    val enable: Boolean
)
