/*
 * Objects the fast-launch component takes from outside; Dagger exposes each method's return type
 * as a binding inside the scoped graph, so the implementing object supplies these instances.
 */
package com.alnetor.ewaapp.splash.v2.di

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.splash.v2.FastSplashCoordinator
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface FastLaunchDependencies {

    fun provideEventsLogger(): EventsLogger

    fun providerRemoteConfigUserCase(): RemoteConfigUseCase

    fun provideUserInteractor(): UserInteractor

    fun provideFastSplashCoordinator(): FastSplashCoordinator

    fun providePreferencesManager(): PreferencesManager
}
