/*
 * Dagger module that binds one Application instance as both Application and Context, each
 * singleton-scoped.
 */
package com.alnetor.ewa_core.di.modules

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ContextModule(private val application: Application) {

    @Provides
    @Singleton
    internal fun provideApplication(): Application = application

    /**
     * Returns the Application itself, so injected Context is always the application context.
     */
    @Provides
    @Singleton
    internal fun provideContext(): Context = application
}
