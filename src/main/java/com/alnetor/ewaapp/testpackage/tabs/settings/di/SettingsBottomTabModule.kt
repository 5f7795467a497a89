/*
 * Builds the settings tab's local navigation. One scoped Cicerone wraps the app router in a
 * FlowRouter, and both the router and the navigator holder are taken from that same Cicerone
 * instance. This keeps commands and the navigator paired within a single component.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings.di

import com.alnetor.navigation.EwaRouter
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object SettingsBottomTabModule {

    @JvmStatic
    @SettingsBottomTabScope
    @Provides
    fun provideCicerone(router: EwaRouter): Cicerone<FlowRouter> {
        return Cicerone.create(FlowRouter(router))
    }

    @JvmStatic
    @SettingsBottomTabScope
    @Provides
    fun provideRouter(cicerone: Cicerone<FlowRouter>): FlowRouter {
        return cicerone.router
    }

    @JvmStatic
    @SettingsBottomTabScope
    @Provides
    fun provideNavigatorHolder(cicerone: Cicerone<FlowRouter>): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

}
