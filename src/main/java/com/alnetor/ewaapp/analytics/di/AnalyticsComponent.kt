/*
 * Dagger singleton component that builds the analytics graph from AnalyticsModule, takes a
 * ContextProvider as an external dependency and exposes the AnalyticsProvider accessors.
 */
package com.alnetor.ewaapp.analytics.di

import com.alnetor.ewa_core.di.providers.ContextProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AnalyticsModule::class], dependencies = [ContextProvider::class])
interface AnalyticsComponent : AnalyticsProvider {
    @Component.Factory
    interface Factory {
        fun create(contextProvider: ContextProvider): AnalyticsProvider
    }
}
