/*
 * Persists and queries experiment metadata through the experiments DAO. Each call returns a
 * Completable, Maybe or Single whose database work runs on the IO scheduler. Writes convert domain
 * MetaExperiment values to database models. Reads convert rows back and drop any row whose
 * conversion yields null. The state lookup is built on read, so it treats those rows the same way.
 */
package com.alnetor.ewaapp.experiments.data.storage

import com.alnetor.ewaapp.experiments.data.database.dao.ExperimentsDao
import com.alnetor.ewaapp.experiments.data.database.mapping.toDbModel
import com.alnetor.ewaapp.experiments.data.database.mapping.toEntity
import com.alnetor.ewaapp.experiments.domain.entity.Experiment
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentState
import com.alnetor.ewaapp.experiments.domain.storage.ExperimentStorage
import com.alnetor.ewaapp.experiments.domain.storage.MetaExperiment
import com.alnetor.extensions.toMaybe
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ExperimentStorageImpl @Inject constructor(
    private val experimentsDao: ExperimentsDao,
): ExperimentStorage {

    override fun cleanupBeforeEvaluation(experiments: List<Experiment>): Completable =
        Completable.defer {
            val newKeys = experiments.map(Experiment::key)
            val newIds = experiments.map(Experiment::experimentId)

            experimentsDao.clearOutdatedMetaExperiments(
                excludeKeys = newKeys,
                excludeExperimentsIds = newIds
            )
        }.subscribeOn(Schedulers.io())

    override fun set(meta: List<MetaExperiment>): Completable {
        // The mapping to database models also sits inside defer, so it runs again for each
        // subscription rather than once when the Completable is created.
        return Completable.defer {
            meta.map { it.toDbModel() }
                .let(experimentsDao::insertMetaExperiments)
        }.subscribeOn(Schedulers.io())
    }

    override fun remove(keys: List<String>): Completable {
        return experimentsDao.removeMetaByKeys(keys)
            .subscribeOn(Schedulers.io())
    }

    override fun clear(): Completable {
        return experimentsDao.clearMetaExperiments()
            .subscribeOn(Schedulers.io())
    }

    override fun read(key: String): Maybe<MetaExperiment> {
        return experimentsDao
            .getMetaExperimentsByKey(key)
            .flatMap {
                // A row whose conversion yields null becomes an empty Maybe rather than an error,
                // so callers cannot tell it apart from a missing key.
                it.toEntity()?.toMaybe()
                    ?: Maybe.empty()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun firstActive(type: String): Maybe<MetaExperiment> {
        return experimentsDao
            .getFirstActiveByType(type)
            .flatMap {
                // The same null-to-empty rule as read applies to the first active row of the given
                // type.
                it.toEntity()?.toMaybe()
                    ?: Maybe.empty()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun isActive(key: String, optionId: String): Single<Boolean> {
        return experimentsDao.checkActive(key, optionId)
            .subscribeOn(Schedulers.io())
    }

    override fun state(key: String): Maybe<ExperimentState> {
        // Completes empty when no row exists for the key or its conversion fails; otherwise it
        // emits that metadata's state.
        return read(key)
            .map(MetaExperiment::state)
            .subscribeOn(Schedulers.io())
    }
}
