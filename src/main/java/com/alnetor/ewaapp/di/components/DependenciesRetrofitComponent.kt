/*
 * Dagger component with no external dependencies that exposes the bindings of
 * DependenciesRetrofitModule as a RetrofitDependenciesProvider.
 */
package com.alnetor.ewaapp.di.components

import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider
import com.alnetor.ewaapp.di.modules.DependenciesRetrofitModule

import dagger.Component

import javax.inject.Singleton

@Component(modules = [DependenciesRetrofitModule::class])
@Singleton
interface DependenciesRetrofitComponent : RetrofitDependenciesProvider {
    @Component.Factory
    interface Factory {
        /**
         * Takes no arguments; each call creates a separate singleton scope.
         */
        fun create(): RetrofitDependenciesProvider
    }
}
