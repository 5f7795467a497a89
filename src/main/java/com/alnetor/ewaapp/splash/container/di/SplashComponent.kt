/*
 * Dagger component for the splash graph, built from SplashDependencies and SplashModule. It
 * injects SplashFragment and also serves as FastLaunchDependencies.
 */
package com.alnetor.ewaapp.splash.container.di

import com.alnetor.ewaapp.splash.container.SplashFragment
import com.alnetor.ewaapp.splash.v2.di.FastLaunchDependencies

import dagger.Component

@SplashScope
@Component(dependencies = [SplashDependencies::class], modules = [SplashModule::class])
interface SplashComponent: FastLaunchDependencies {

    fun inject(activity: SplashFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: SplashDependencies): SplashComponent
    }

}
