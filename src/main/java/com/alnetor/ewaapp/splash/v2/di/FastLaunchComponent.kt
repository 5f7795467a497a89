/*
 * Dagger component scoped to FastLaunchScope, built by its factory from a supplied
 * FastLaunchDependencies object and used to inject one FastLaunchFragment.
 */
package com.alnetor.ewaapp.splash.v2.di

import com.alnetor.ewaapp.splash.v2.ui.FastLaunchFragment

import dagger.Component

@FastLaunchScope
@Component(dependencies = [FastLaunchDependencies::class])
interface FastLaunchComponent {

    fun inject(fragment: FastLaunchFragment)

    @Component.Factory
    interface Factory {

        fun create(dependencies: FastLaunchDependencies): FastLaunchComponent
    }
}
