/*
 * Turns a Firebase-backed remote config source into both an experiments ConfigSource and an
 * ExperimentSource. Config calls are forwarded to the wrapped source. getExperiments reads the raw
 * config lazily and parses it into Experiment objects.
 */
package com.alnetor.ewaapp.di

import com.alnetor.ewaapp.experiments.toRemoteExperiment
import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSource
import com.alnetor.ewaapp.experiments.domain.entity.Experiment
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSource
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSourceType
import com.alnetor.remoteconfig.RemoteConfigExperimentParser

import io.reactivex.Single

class FirebaseExperimentSource(
    private val firebaseConfigSource: com.alnetor.remoteconfig.ConfigSource
) : ExperimentSource,
    ConfigSource,
    com.alnetor.remoteconfig.ConfigSource by firebaseConfigSource {

    override val experimentSourceType = ExperimentSourceType.FIREBASE

    /**
     * The !! throws during construction if sourcePriority has no FIREBASE entry.
     */
    override val priority: Float =
        sourcePriority[ExperimentSourceType.FIREBASE]!!

    /**
     * fromCallable defers reading rawConfig until subscription. The parser returns a nullable map
     * of key to remote experiment; each entry becomes an Experiment through
     * toRemoteExperiment(key), and a null result yields an empty list.
     */
    override fun getExperiments(): Single<List<Experiment>> =
        Single.fromCallable {
            firebaseConfigSource.rawConfig // need call init before get config
        }
            .map { experiments ->
                RemoteConfigExperimentParser.parseExperiments(experiments)
                    ?.map { (key, remoteExperiment) ->
                        remoteExperiment.toRemoteExperiment(key)
                    } ?: emptyList()
            }
}
