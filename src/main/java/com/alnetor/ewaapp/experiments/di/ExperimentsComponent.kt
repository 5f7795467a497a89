/*
 * A Dagger singleton component builds the experiments graph from ExperimentsModule.
 * ExperimentsDependencies and ContextProvider are supplied from outside as component dependencies.
 */
package com.alnetor.ewaapp.experiments.di

import com.alnetor.ewa_core.di.providers.ContextProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [ExperimentsModule::class],
    dependencies = [ExperimentsDependencies::class, ContextProvider::class]
)
interface ExperimentsComponent: ExperimentValueStorageProvider {

    @Component.Factory
    interface Factory {
        /**
         * The factory returns the narrower ExperimentValueStorageProvider type, so callers reach
         * only its provisions and not the component itself.
         */
        fun create(
            contextProvider: ContextProvider,
            experimentsDependencies: ExperimentsDependencies
        ): ExperimentValueStorageProvider
    }

}
