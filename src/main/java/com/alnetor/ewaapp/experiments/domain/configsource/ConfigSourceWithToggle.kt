/*
 * Pairs a config source with its ToggleConfigSource so that the two travel and compare as one
 * value.
 */
package com.alnetor.ewaapp.experiments.domain.configsource

import com.alnetor.remoteconfig.ToggleConfigSource

data class ConfigSourceWithToggle(
    val configSource: ConfigSource,
    val toggle: ToggleConfigSource
)
