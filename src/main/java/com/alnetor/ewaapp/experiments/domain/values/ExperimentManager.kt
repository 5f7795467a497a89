/*
 * Entry point for experiments: a stream of evaluated results, full or local-only re-evaluation,
 * and dropping evaluated data.
 */
package com.alnetor.ewaapp.experiments.domain.values

import com.alnetor.ewaapp.experiments.domain.evaluate.EvaluatedExperiment
import io.reactivex.Completable
import io.reactivex.Observable

interface ExperimentManager {

    fun experiments(): Observable<List<EvaluatedExperiment>>

    fun refreshEvaluate(): Completable

    fun refreshOnlyLocal(): Completable

    fun drop(): Completable
}
