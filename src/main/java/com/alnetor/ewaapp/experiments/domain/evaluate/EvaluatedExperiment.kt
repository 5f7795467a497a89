/*
 * Pairs an experiment with the outcome of its evaluation, which EvaluateExperimentPostAction
 * reads.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate

import com.alnetor.ewaapp.experiments.domain.entity.Experiment

data class EvaluatedExperiment(
    val experiment: Experiment,
    val state: ExperimentState,
)
