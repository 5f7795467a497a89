/*
 * Carries the host's config and experiment sources into the experiments graph, where
 * ExperimentsModule spreads each set into its multibinding.
 */
package com.alnetor.ewaapp.experiments.di

import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSource
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSource

data class InputSources(
    val configSources : Set<ConfigSource>,
    val experimentSources : Set<ExperimentSource>

)
