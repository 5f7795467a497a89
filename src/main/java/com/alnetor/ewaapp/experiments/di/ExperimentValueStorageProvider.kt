/*
 * Exposes the experiment manager and the local experiments manager on top of whatever
 * RemoteConfigProvider declares, as the outward face of the experiments graph.
 */
package com.alnetor.ewaapp.experiments.di

import com.alnetor.ewaapp.experiments.data.local.LocalExperimentsManager
import com.alnetor.ewaapp.experiments.domain.values.ExperimentManager
import com.alnetor.remoteconfig.RemoteConfigProvider

interface ExperimentValueStorageProvider : RemoteConfigProvider {

    fun provideExperimentManager(): ExperimentManager

    fun provideLocalExperimentsManager(): LocalExperimentsManager

}
