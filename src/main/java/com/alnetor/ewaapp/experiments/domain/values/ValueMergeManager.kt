/*
 * Builds the flat config by layering config sources and then active experiment values, and
 * publishes it through two relays. fetch combines the loaded sources with the evaluated
 * experiments and merges them. It then persists the map through RawValueStorage and only after
 * that pushes it to rawValuesSubject and, converted, to configSubject. restoreCacheConfig is the
 * fallback path: while memory still holds the empty default, it loads the stored map and publishes
 * it the same way. Both relays start with defaults, so new subscribers get a value immediately.
 */
package com.alnetor.ewaapp.experiments.domain.values

import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSourcesFeature
import com.alnetor.ewaapp.experiments.domain.evaluate.EvaluatedExperiment
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentEvaluator
import com.alnetor.ewaapp.experiments.domain.evaluate.ExperimentState
import com.alnetor.ewaapp.experiments.domain.storage.RawValueStorage
import com.alnetor.ewaapp.experiments.toRemoteConfig
import com.alnetor.extensions.toSingle
import com.alnetor.extensions.wrap
import com.alnetor.remoteconfig.RemoteConfig
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ValueMergeManager @Inject constructor(
    private val evaluator: ExperimentEvaluator,
    private val configSourcesFeature: ConfigSourcesFeature,
    private val rawValueStorage: RawValueStorage
) {

    /**
     * Starts empty; an empty map is what restoreCacheConfig reads as nothing loaded yet.
     */
    val rawValuesSubject = BehaviorRelay.createDefault<Map<String, String>>(emptyMap())
    /**
     * Typed view of rawValuesSubject, updated right after it in both fetch and restore.
     */
    val configSubject = BehaviorRelay.createDefault<RemoteConfig>(RemoteConfig.defaultConfig)

    fun restoreCacheConfig(): Completable {
        // take(1) reads the current relay value once rather than following later updates.
        return rawValuesSubject.take(1).flatMapCompletable { rawValues ->
            when {
                rawValues.isNotEmpty() -> {
                    Completable.complete()
                }
                else -> {
                    // The storage read runs on the io scheduler, so a fetch can finish and publish
                    // while it is in flight.
                    rawValueStorage.rawValues().flatMapCompletable { cacheRawConfig ->
                        when {
                            //Проверяем ещё раз на случай, если появились свежие данные
                            rawValuesSubject.value!!.isNotEmpty() -> {
                                Completable.complete()
                            }
                            cacheRawConfig.isNotEmpty() -> {
                                Completable.fromAction {
                                    Timber.tag("experiments").i("Use config from cache")
                                    rawValuesSubject.accept(cacheRawConfig)
                                    configSubject.accept(cacheRawConfig.toRemoteConfig())
                                }
                            }
                            else -> {
                                // An empty stored map fails the Completable, so callers can tell
                                // that no cached config exists.
                                val exception =
                                    CacheConfigNotFoundException("Failed restore config from cache because cache is empty")
                                Timber.tag("experiments").i(exception)
                                Completable.error(exception)
                            }
                        }
                    }.subscribeOn(Schedulers.io())
                }
            }
        }
    }

    /**
     * zip needs both results; if either side fails, nothing is saved or published.
     */
    fun fetch(): Single<Map<String, String>> = Singles.zip(
        fetchConfigsFromSources(),
        fetchExperiments()
    ) { configs, experiments -> mergeConfigsWithExperiments(configs, experiments) }
        .flatMap { rawConfig -> rawValueStorage.saveValues(rawConfig).andThen(rawConfig.toSingle()) }
        .doOnSuccess { rawConfig ->
            rawValuesSubject.accept(rawConfig)
            rawConfig.toRemoteConfig().let(configSubject::accept)
        }

    private fun fetchConfigsFromSources(): Single<List<Map<String, String>>> =
        configSourcesFeature.wrap()
            .flatMap { state -> state.enabledSources?.let { Observable.just(it) } ?: Observable.empty() }
            .firstOrError()
            .map { sources ->
                sources
                    .sortedBy { it.priority }
                    .also { Timber.d("Config sources. Merge config from sources: $it") }
                    .map { it.rawConfig }
            }

    private fun fetchExperiments(): Single<List<EvaluatedExperiment>> =
        evaluator.evaluate().firstOrError()

    private fun mergeConfigsWithExperiments(
        sortedConfigs: List<Map<String, String>>,
        evaluatedExperiments: List<EvaluatedExperiment>
    ): Map<String, String> {
        val sortedRawConfig: MutableMap<String, String> =
            sortedConfigs.fold(mutableMapOf()) { resultMap, source -> resultMap.also { it += source } }
        // Keeps only active experiments whose state carries an optionId and whose option has
        // non-empty values.
        val configsFromExperiments: List<Map<String, String>> = evaluatedExperiments
            .filter { it.state.isActive }
            .mapNotNull {
                when (val state = it.state) {
                    is ExperimentState.ExperimentStateActive -> state.optionId?.let { optionId ->
                        it.experiment.activeValues(optionId)?.takeIf { it.isNotEmpty() }
                    }
                    else -> null
                }
            }

        // Experiment values are applied last, so they override any source: sources {color=red,
        // size=m} plus option {color=blue} give {color=blue, size=m}. Among experiments, later
        // ones in the list win.
        return sortedRawConfig.apply {
            configsFromExperiments.forEach { putAll(it) }
        }
    }
}
