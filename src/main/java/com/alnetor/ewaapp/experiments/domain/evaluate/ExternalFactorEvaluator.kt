/*
 * Contract for vetoing an experiment's activation based on conditions checked outside the
 * experiment's own data.
 */
package com.alnetor.ewaapp.experiments.domain.evaluate

import com.alnetor.ewaapp.experiments.domain.entity.Experiment

interface ExternalFactorEvaluator {
    fun canActivate(experiment: Experiment): ExternalFactorEvaluatorResult
}
