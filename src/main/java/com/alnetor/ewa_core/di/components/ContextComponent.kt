/*
 * Dagger singleton component with no modules that binds the Application passed to its factory and
 * exposes it through ContextProvider.
 */
package com.alnetor.ewa_core.di.components

import android.app.Application
import android.content.Context
import com.alnetor.ewa_core.di.providers.ContextProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component
@Singleton
interface ContextComponent : ContextProvider {
    @Component.Factory
    interface Factory {
        /**
         * Context defaults to the same Application, so passing only the app binds it as both
         * Application and Context.
         */
        fun create(
            @BindsInstance app: Application,
            @BindsInstance context: Context = app
        ): ContextProvider
    }
}
