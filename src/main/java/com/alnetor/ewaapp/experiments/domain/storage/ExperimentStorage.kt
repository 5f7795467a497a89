/*
 * Persistence contract for evaluated experiment metadata: lookups by key, by type, or by key with
 * option id; bulk set, removal and clearing; a cleanup step run against given experiments before
 * evaluation; and a per-key state query.
 */
package com.alnetor.ewaapp.experiments.domain.storage

import com.alnetor.ewaapp.experiments.domain.entity.Experiment
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ExperimentStorage {

    fun isActive(key: String, optionId: String): Single<Boolean>

    fun firstActive(type: String): Maybe<MetaExperiment>

    fun read(key: String): Maybe<MetaExperiment>

    fun set(meta: List<MetaExperiment>): Completable

    fun remove(keys: List<String>): Completable

    fun clear(): Completable

    fun cleanupBeforeEvaluation(experiments: List<Experiment>): Completable

    fun state(key: String): Maybe<ExperimentState>
}
