/*
 * Gives the games tab its own Cicerone around a FlowRouter that wraps the app router, and exposes
 * that one instance's router and navigator holder.
 */
package com.alnetor.ewaapp.testpackage.tabs.games.di

import com.alnetor.navigation.EwaRouter
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides

@Module
object GamesBottomTabModule {

    /**
     * Scoping keeps one Cicerone per component, so the router and holder below share it.
     */
    @Provides
    @GamesBottomTabScope
    @JvmStatic
    fun provideCicerone(
        router: EwaRouter
    ): Cicerone<FlowRouter> = Cicerone.create(FlowRouter(router))

    @Provides
    @GamesBottomTabScope
    @JvmStatic
    fun provideRouter(cicerone: Cicerone<FlowRouter>): FlowRouter = cicerone.router

    @Provides
    @GamesBottomTabScope
    @JvmStatic
    fun provideNavigatorHolder(cicerone: Cicerone<FlowRouter>): NavigatorHolder = cicerone.getNavigatorHolder()
}
