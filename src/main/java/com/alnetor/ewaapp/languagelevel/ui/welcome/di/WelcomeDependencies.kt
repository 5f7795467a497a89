/*
 * Exposes the upstream bindings the welcome component needs: toolbar parameters and a skip-clicks
 * callback.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome.di

import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl

import javax.inject.Named

interface WelcomeDependencies {

    /**
     * Qualifier must match the one WelcomeModule requests.
     */
    @Named("WelcomeFragmentToolbarParameters")
    fun provideWelcomeFragmentToolbarParameters(): ToolbarImpl.Parameters

    fun provideSkipClicksCallback(): SkipClicksCallback

}
