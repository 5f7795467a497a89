/*
 * Dagger module that creates the Flipper debugging plugins, each singleton-scoped so a component
 * builds it only once. The inspector, shared-preferences and databases plugins take the injected
 * Context, while the network and LeakCanary plugins need none. FlipperComponent installs this
 * module and draws that Context from its ContextProvider dependency.
 */
package com.alnetor.ewa_core.di.modules

import android.content.Context
import com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin
import com.facebook.flipper.plugins.inspector.DescriptorMapping
import com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin
import com.facebook.flipper.plugins.leakcanary2.LeakCanary2FlipperPlugin
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.flipper.plugins.sharedpreferences.SharedPreferencesFlipperPlugin
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FlipperModule {

    /**
     * DescriptorMapping.withDefaults() gives the inspector plugin the library's standard view
     * descriptors.
     */
    @Provides
    @Singleton
    fun provideFlipperInspectorPlugin(context: Context): InspectorFlipperPlugin =
        InspectorFlipperPlugin(context, DescriptorMapping.withDefaults())

    @Provides
    @Singleton
    fun provideFlipperSharedPreferencesPlugin(context: Context): SharedPreferencesFlipperPlugin =
        SharedPreferencesFlipperPlugin(context)

    /**
     * Built without arguments, so nothing here links it to an OkHttp client. Singleton scope keeps
     * one instance per component for any code that does.
     */
    @Provides
    @Singleton
    fun provideNetworkFlipperPlugin(): NetworkFlipperPlugin =
        NetworkFlipperPlugin()

    @Provides
    @Singleton
    fun provideDatabasesFlipperPlugin(context: Context): DatabasesFlipperPlugin =
        DatabasesFlipperPlugin(context)

    @Provides
    @Singleton
    fun provideLeakCanary2FlipperPlugin(): LeakCanary2FlipperPlugin =
        LeakCanary2FlipperPlugin()
}
