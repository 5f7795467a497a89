/*
 * Builds the welcome screen's Toolbar from the named parameters supplied through
 * WelcomeDependencies.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome.di

import com.alnetor.ewaapp.languagelevel.ui.components.Toolbar
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named

import kotlin.jvm.JvmStatic

@Module
object WelcomeModule {

    /**
     * Scoped, so one ToolbarImpl is shared by everything injected from a single WelcomeComponent.
     */
    @Provides
    @WelcomeScope
    @JvmStatic
    fun provideToolbar(@Named("WelcomeFragmentToolbarParameters") parameters: ToolbarImpl.Parameters): Toolbar<*> {
        return ToolbarImpl(parameters)
    }

}
