/*
 * Assembles the experiment value storage from the available config sources. An API config source
 * is always created. A Firebase source is added unless the default locale language starts with
 * "zh". Both sources go into InputSources for DaggerExperimentsComponent, together with the app
 * state manager and events logger taken from their providers.
 */
package com.alnetor.ewaapp.di

import com.com.firebaseconfig.di.DaggerFirebaseConfigComponent
import com.com.firebaseconfig.utils.AppVersionProvider
import com.alnetor.apiconfig.di.DaggerApiConfigComponent
import com.alnetor.di.providers.PropertiesApiProvider
import com.alnetor.ewa_core.di.providers.ContextProvider
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.di.AnalyticsProvider
import com.alnetor.ewaapp.experiments.di.DaggerExperimentsComponent
import com.alnetor.ewaapp.experiments.di.ExperimentValueStorageProvider
import com.alnetor.ewaapp.experiments.di.ExperimentsDependencies
import com.alnetor.ewaapp.experiments.di.InputSources
import com.alnetor.ewaapp.experiments.domain.configsource.ConfigSource
import com.alnetor.ewaapp.experiments.domain.source.ExperimentSource
import com.alnetor.ewaapp.utils.appstate.AppStateManager
import com.alnetor.ewaapp.utils.appstate.di.AppStateManagerProvider

import java.util.Locale

import timber.log.Timber

fun flavorRemoteConfigProvider(
    contextProvider: ContextProvider,
    propertiesApiProvider: PropertiesApiProvider,
    appVersionProvider: AppVersionProvider,
    analyticsProvider: AnalyticsProvider,
    appStateManagerProvider: AppStateManagerProvider
): ExperimentValueStorageProvider {

    // Firebase goes into both sets, while the API source goes only into configSources, so without
    // Firebase experimentSources stays empty.
    val configSources = mutableSetOf<ConfigSource>()
    val experimentSources = mutableSetOf<ExperimentSource>()

    val provider = DaggerApiConfigComponent
        .factory()
        .create(propertiesApiProvider)

    ApiExperimentSource(provider.provideConfigSource()).also { configSources.add(it) }

    // Read once from Locale.getDefault() at build time, so a later locale change does not
    // re-enable or drop Firebase.
    val currentLang = Locale.getDefault().language

    // ignoreCase is true, so a language such as "zh" or "ZH" skips Firebase entirely.
    if (currentLang.startsWith("zh", true)) {
        Timber
            .tag("remote_config")
            .i("Don't use firebase config because there CHINA locale ($currentLang)")
    } else {
        DaggerFirebaseConfigComponent
            .factory()
            .create(contextProvider.provideContext(), appVersionProvider)
            .let {
                FirebaseExperimentSource(it.provideConfigSource())
            }.also {
                configSources.add(it)
                experimentSources.add(it)
            }
    }

    return DaggerExperimentsComponent
        .factory()
        .create(
            contextProvider,
            object : ExperimentsDependencies {

                // The mutable sets are passed as they are.
                override val inputSources: InputSources = InputSources(
                    configSources = configSources,
                    experimentSources = experimentSources
                )
                override val appStateManager: AppStateManager = appStateManagerProvider.provideAppStateManager()
                override val evensLogger: EventsLogger = analyticsProvider.provideEventsLogger()
            }
        )
}
