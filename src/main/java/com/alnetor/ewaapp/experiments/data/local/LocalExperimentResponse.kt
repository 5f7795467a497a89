/*
 * Holds one experiment entry as Gson parses it from the bundled JSON asset, before toEntity
 * converts it.
 */
package com.alnetor.ewaapp.experiments.data.local

data class LocalExperimentResponse(
    val key: String,
    val type: String,
    val subtype: String?,
    val experimentId: String,
    val optionId: List<String>,
    val valuesByOptionId: Map<String, Map<String, String>>,
    val conditionIds: List<String>?,
    val priority: Float
)
