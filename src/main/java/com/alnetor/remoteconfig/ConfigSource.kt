/*
 * A remote config source: its type, an Rx load and raw pairs.
 */
package com.alnetor.remoteconfig

import io.reactivex.Single

interface ConfigSource {

    val sourceType: SourceType

    fun loadConfig(): Single<Map<String, String>>

    val rawConfig: Map<String, String>
}
