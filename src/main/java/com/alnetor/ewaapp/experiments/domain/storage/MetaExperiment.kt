/*
 * Stored record tying an experiment key and type to its experiment id and evaluated state.
 */
package com.alnetor.ewaapp.experiments.domain.storage

import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentState

data class MetaExperiment(
    val key: String,
    val type: String,
    val experimentId: String,
    val state: ExperimentState
)
