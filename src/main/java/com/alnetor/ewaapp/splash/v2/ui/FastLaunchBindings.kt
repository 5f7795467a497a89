/*
 * Ends the fast splash when remote config becomes ready: the isConfigReady stream is filtered to
 * true values, and each one tells the splash coordinator the fast splash is finished.
 */
package com.alnetor.ewaapp.splash.v2.ui

import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.LaunchScreenAnalyticEvent
import com.alnetor.ewaapp.splash.v2.FastSplashCoordinator
import com.alnetor.ewaapp.splash.v2.di.FastLaunchScope
import com.alnetor.remoteconfig.RemoteConfigUseCase

import io.reactivex.functions.Consumer

import javax.inject.Inject

@FastLaunchScope
class FastLaunchBindings @Inject constructor(
    eventsLogger: EventsLogger,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val coordinator: FastSplashCoordinator
) : FragmentBindings<FastLaunchFragment>() {

    /**
     * Runs once per component, because the class is scoped and the fragment builds a new component
     * in each onCreate.
     */
    init {
        eventsLogger.trackEvent(LaunchScreenAnalyticEvent.Visited)
    }

    override fun setupConnections(lifecycleOwner: FastLaunchFragment) {
        val configReady = remoteConfigUseCase.isConfigReady()
            .filter { isConfigReady -> isConfigReady }
        createDestroyBinder.bind(configReady to Consumer<Boolean> {
            coordinator.fastSplashFinished()
        })
    }

    override fun clear() {
    }
}
