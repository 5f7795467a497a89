/*
 * Supplies the tab's navigation objects: one Cicerone wraps the outer EwaRouter in a FlowRouter,
 * and both the router and the navigator holder come from that single Cicerone.
 */
package com.alnetor.ewaapp.testpackage.tabs.words.di

import com.alnetor.navigation.EwaRouter
import com.alnetor.navigation.FlowRouter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides

@Module
object WordsBottomTabModule {

    /**
     * One Cicerone per tab scope, so the router and the navigator holder share one command queue.
     */
    @Provides
    @WordsBottomTabScope
    @JvmStatic
    fun provideCicerone(router: EwaRouter): Cicerone<FlowRouter> = Cicerone.create(FlowRouter(router))

    @Provides
    @WordsBottomTabScope
    @JvmStatic
    fun provideRouter(cicerone: Cicerone<FlowRouter>): FlowRouter = cicerone.router

    /**
     * Navigators set on this holder carry out the commands given to the router above.
     */
    @Provides
    @WordsBottomTabScope
    @JvmStatic
    fun provideNavigatorHolder(cicerone: Cicerone<FlowRouter>): NavigatorHolder = cicerone.getNavigatorHolder()
}
