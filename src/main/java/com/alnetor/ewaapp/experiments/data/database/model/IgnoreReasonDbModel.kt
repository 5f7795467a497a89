/*
 * Flattened ignore reason: ignoreTypeName names the subtype, and only the fields that subtype uses
 * are non-null.
 */
package com.alnetor.ewaapp.experiments.data.database.model

data class IgnoreReasonDbModel(
    val ignoreTypeName: String,
    val ignoreKey: String?,
    val ignoreOptionId: String?,
    val ignoreConditionId: String?,
    val ignoreReason: String?
)
