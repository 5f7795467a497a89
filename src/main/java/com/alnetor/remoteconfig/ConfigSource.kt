package com.alnetor.remoteconfig

import io.reactivex.Single

interface ConfigSource {

    fun getSourceType(): SourceType

    /**
     * Async counterpart of getRawConfig, giving config as flat string key-value pairs.
     */
    fun loadConfig(): Single<Map<String, String>>

    fun getRawConfig(): Map<String, String>
}
