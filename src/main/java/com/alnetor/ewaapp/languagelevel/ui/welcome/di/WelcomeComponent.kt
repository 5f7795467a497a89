/*
 * Dagger component that builds the welcome screen's graph from externally supplied
 * WelcomeDependencies plus WelcomeModule, then injects a WelcomeFragment.
 */
package com.alnetor.ewaapp.languagelevel.ui.welcome.di

import com.alnetor.ewaapp.languagelevel.ui.welcome.WelcomeFragment

import dagger.Component

@WelcomeScope
@Component(
    dependencies = [WelcomeDependencies::class],
    modules = [WelcomeModule::class]
)
interface WelcomeComponent {

    @Component.Factory
    interface Factory {
        fun create(dependencies: WelcomeDependencies): WelcomeComponent
    }

    fun inject(fragment: WelcomeFragment)
}
