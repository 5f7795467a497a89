/*
 * Supplies configuration key/value pairs fetched from the properties API as a ConfigSource.
 * loadConfig runs the request on the io scheduler, takes the settings map from the response, logs
 * it and stores it in a relay seeded with an empty map. rawConfig therefore returns an empty map
 * before the first successful load, and never trips its non-null assertion.
 */
package com.alnetor.apiconfig.data

import com.alnetor.data.properties.PropertiesApi
import com.alnetor.remoteconfig.ConfigSource
import com.alnetor.remoteconfig.SourceType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class RemoteProperties @Inject constructor(
    private val propertiesApi: PropertiesApi
) : ConfigSource {

    override val sourceType: SourceType = SourceType.API

    private val cache = BehaviorRelay.createDefault<Map<String, String>>(mapOf())
    override val rawConfig: Map<String, String> get() = cache.value!!

    override fun loadConfig(): Single<Map<String, String>> =
        propertiesApi.getProperties()
            .subscribeOn(Schedulers.io())
            .map { it.result.settings }
            .doOnSuccess { rawConfig ->
                Timber.tag("remote_config").i("RemoteProperties. Loaded config: $rawConfig")
                // Only a successful load replaces the cached map, so after an error rawConfig
                // still returns the last good map, or the empty seed.
                cache.accept(rawConfig)
            }
            .doOnError { error -> Timber.tag("remote_config").e(error, "RemoteProperties. Failed to loaded from api") }
}
