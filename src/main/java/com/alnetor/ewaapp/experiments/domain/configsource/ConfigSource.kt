/*
 * Adds a Float priority to the library ConfigSource contract for this app's sources.
 */
package com.alnetor.ewaapp.experiments.domain.configsource

interface ConfigSource: com.alnetor.remoteconfig.ConfigSource {
    val priority: Float
}
