/*
 * Dagger component that builds interceptor bindings from InterceptorModule on top of context,
 * Flipper and device-info providers, exposing them only as an InterceptorProvider.
 */
package com.alnetor.ewaapp.di.components

import com.alnetor.ewa_core.di.network.providers.InterceptorProvider
import com.alnetor.ewa_core.di.providers.ContextProvider
import com.alnetor.ewa_core.di.providers.FlipperProvider
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.di.modules.InterceptorModule

import dagger.Component

import javax.inject.Singleton

/**
 * All three dependencies must already exist, which is why AppComponent.Builder.build creates the
 * device-info component first. The result then feeds the network and memento components.
 */
@Component(
    dependencies = [ContextProvider::class, FlipperProvider::class, DeviceInfoProvider::class],
    modules = [InterceptorModule::class]
)
@Singleton
interface InterceptorComponent: InterceptorProvider {
    @Component.Factory
    interface Factory {
        fun create(
            contextProvider: ContextProvider,
            flipperProvider: FlipperProvider,
            deviceInfoProvider: DeviceInfoProvider
        ): InterceptorProvider
    }
}
