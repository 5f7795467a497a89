/*
 * Dagger singleton component that receives a Context through ContextProvider and exposes the
 * AppStateManager; its factory returns only the provider interface.
 */
package com.alnetor.ewaapp.utils.appstate.di

import com.alnetor.ewa_core.di.providers.ContextProvider
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [
        AppStateModule::class
    ],
    dependencies = [ContextProvider::class]
)
@Singleton
interface AppStateComponent : AppStateManagerProvider {

    @Component.Factory
    interface Factory {
        fun create(contextProvider: ContextProvider): AppStateManagerProvider
    }
}
