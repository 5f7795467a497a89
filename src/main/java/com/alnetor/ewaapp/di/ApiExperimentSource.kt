/*
 * Wraps an API-backed remote config source as an experiments ConfigSource, forwarding every remote
 * config call to it and taking its priority from sourcePriority.
 */
package com.alnetor.ewaapp.di

import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSource
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSourceType

class ApiExperimentSource(
    apiConfigSource: com.alnetor.remoteconfig.ConfigSource
) : ConfigSource, com.alnetor.remoteconfig.ConfigSource by apiConfigSource {

    override val priority: Float =
        sourcePriority[ExperimentSourceType.API]!!
}
