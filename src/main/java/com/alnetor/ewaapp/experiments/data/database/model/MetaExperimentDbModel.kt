/*
 * One row per experiment key. The ignore-reason columns are embedded inline in this table, and
 * activeOptionId is set only while the experiment is active.
 */
package com.alnetor.ewaapp.experiments.data.database.model

import androidx.room.Embedded
import androidx.room.Entity

@Entity(tableName = "metaExperiment", primaryKeys = ["key"])
class MetaExperimentDbModel(
    val key: String,
    val type: String,
    val experimentId: String,

    val activeOptionId: String?,

    @Embedded
    val ignoreReason: IgnoreReasonDbModel?
)
