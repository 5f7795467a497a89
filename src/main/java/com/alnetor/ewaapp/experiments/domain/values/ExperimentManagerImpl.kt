/*
 * Delegates every call to ExperimentEvaluator. The refresh methods take only the first emission of
 * evaluate, failing if the stream ends without one, and then discard that result, so callers learn
 * only that evaluation finished or failed.
 */
package com.alnetor.ewaapp.experiments.domain.values

import com.alnetor.ewaapp.experiments.domain.evaluate.EvaluatedExperiment
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentEvaluator
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSourceType
import io.reactivex.Completable
import io.reactivex.Observable

class ExperimentManagerImpl(
    private val evaluator: ExperimentEvaluator
) : ExperimentManager {

    override fun experiments(): Observable<List<EvaluatedExperiment>> = evaluator.evaluatedExperiments

    override fun refreshEvaluate(): Completable = evaluator.evaluate().firstOrError().ignoreElement()

    /**
     * Same as refreshEvaluate, but evaluation is limited to the LOCAL source type.
     */
    override fun refreshOnlyLocal(): Completable =
        evaluator.evaluate(listOf(ExperimentSourceType.LOCAL)).firstOrError().ignoreElement()

    override fun drop(): Completable = evaluator.drop()
}
