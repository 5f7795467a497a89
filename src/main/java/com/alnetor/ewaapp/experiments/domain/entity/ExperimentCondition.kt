/*
 * Contract for an asynchronous check on whether an experiment may activate.
 */
package com.alnetor.ewaapp.experiments.domain.entity

import io.reactivex.Single

interface ExperimentCondition {

    val conditionId: String

    fun isValid(experiment: Experiment): Single<ExperimentConditionResult>

}
