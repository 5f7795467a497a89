/*
 * Pairs a configuration source kind with a flag enabling it.
 */
package com.alnetor.remoteconfig

data class ToggleConfigSource(
    val sourceType: SourceType,
    val enable: Boolean
)
