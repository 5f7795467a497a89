/*
 * Supplies remote config from Firebase by fetching and activating it, then storing every value as
 * a string in a BehaviorRelay. rawConfig reads that relay synchronously and returns an empty map
 * until the first load succeeds. The Firebase instance is configured lazily on first use. When
 * AppVersionChecker reports a new app version, the minimum fetch interval is set to zero so the
 * fetch is not throttled. A failed fetch still goes on to build a map from whatever values are
 * active; only the 20-second timeout or a failure while building the map reaches subscribers as an
 * error.
 */
package com.com.firebaseconfig.data

import com.com.firebaseconfig.utils.AppVersionChecker
import com.alnetor.remoteconfig.ConfigSource
import com.alnetor.remoteconfig.SourceType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import timber.log.Timber

class FirebaseConfigSourceImpl @Inject constructor(
    private val appVersionChecker: AppVersionChecker
) : ConfigSource {

    private val firebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            val settings = FirebaseRemoteConfigSettings.Builder()
                .apply {
                    // isNewVersion also stores the current version, so only the first
                    // initialisation after an update gets the zero interval.
                    if (appVersionChecker.isNewVersion()) {
                        minimumFetchIntervalInSeconds = 0
                    }
                }
                .build()
            // Neither async setter is awaited before fetchAndActivate runs.
            setConfigSettingsAsync(settings)
            setDefaultsAsync(mapOf<String, Any>())
        }
    }

    private val cache: BehaviorRelay<Map<String, String>> = BehaviorRelay.createDefault(emptyMap())

    /**
     * The relay is created with a default, so it always holds a value.
     */
    override val rawConfig: Map<String, String>
        get() = cache.value!!

    override val sourceType: SourceType
        get() = SourceType.FIREBASE

    override fun loadConfig(): Single<Map<String, String>> {
        return Single
            .create<Unit> { emitter ->
                Timber.tag("remote_config").i("FirebaseRemoteConfig. Start fetching...")
                firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener { task ->
                        Timber.tag("remote_config")
                            .i("FirebaseRemoteConfig. Fetching success: ${task.isSuccessful}")
                        // This signals success whether the task succeeded or failed, so a failed
                        // fetch still builds a map from the values already active.
                        emitter.onSuccess(Unit)
                    }
            }
            .timeout(20, TimeUnit.SECONDS, Schedulers.computation())
            .flatMap { createRawConfig() }
            .doOnSuccess { rawConfig ->
                Timber.tag("remote_config").i("FirebaseRemoteConfig. Use config: $rawConfig")
                // The cache changes only on success; after an error rawConfig keeps returning the
                // previous map.
                cache.accept(rawConfig)
            }
            .doOnError { e ->
                if (e is TimeoutException) {
                    Timber.tag("remote_config")
                        .w("FirebaseRemoteConfig. Fetching not response for 20 seconds")
                } else {
                    Timber.tag("remote_config")
                        .e(e, "FirebaseRemoteConfig. Failed to fetch config params from firebase")
                }
            }
    }

    private fun createRawConfig(): Single<Map<String, String>> {
        return Single.fromCallable {
            firebaseRemoteConfig
                .all
                .mapValues { entry -> entry.value.asString() }
        }.doOnError { e ->
            Timber.tag("remote_config")
                .i(e, "FirebaseRemoteConfig. Failed to create config from firebase")
        }
    }
}
