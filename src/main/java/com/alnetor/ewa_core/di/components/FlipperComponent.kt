/*
 * Dagger singleton component that builds the Flipper plugins from FlipperModule and exposes them
 * as FlipperProvider. Those plugins get their Context from the ContextProvider passed to its
 * factory.
 */
package com.alnetor.ewa_core.di.components

import com.alnetor.ewa_core.di.modules.FlipperModule
import com.alnetor.ewa_core.di.providers.ContextProvider
import com.alnetor.ewa_core.di.providers.FlipperProvider
import dagger.Component
import javax.inject.Singleton

@Component(
    dependencies = [
        ContextProvider::class
    ],
    modules = [
        FlipperModule::class
    ]
)
@Singleton
interface FlipperComponent : FlipperProvider {
    @Component.Factory
    interface Factory {
        /**
         * Callers must supply an existing ContextProvider, such as the one ContextComponent's
         * factory returns.
         */
        fun create(
            contextProvider: ContextProvider
        ): FlipperProvider
    }
}
