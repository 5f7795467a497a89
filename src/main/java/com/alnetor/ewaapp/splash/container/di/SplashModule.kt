/*
 * Adds the FastLaunchFragment builder to the multibound FragmentBuilder set. It passes
 * SplashComponent, so that fragment draws its dependencies from the splash graph.
 */
package com.alnetor.ewaapp.splash.container.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.splash.v2.ui.FastLaunchFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import kotlin.jvm.JvmStatic

@Module
object SplashModule {

    @Provides
    @IntoSet
    @JvmStatic
    fun provideFastLaunchFragmentBuilder(component: SplashComponent): FragmentBuilder<*> =
        FastLaunchFragment.Factory.create(component)

}
