/*
 * Dagger singleton component that builds the common database objects from a ContextProvider and
 * exposes them as CommonDbProvider.
 */
package com.alnetor.commondb.di

import com.alnetor.ewa_core.di.providers.ContextProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CommonDbModule::class], dependencies = [ContextProvider::class])
interface CommonDbComponent : CommonDbProvider {

    @Component.Factory
    interface Factory {
        fun create(contextProvider: ContextProvider): CommonDbComponent
    }
}
