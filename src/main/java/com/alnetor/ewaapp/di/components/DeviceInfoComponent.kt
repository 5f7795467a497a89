/*
 * Dagger component that builds device-information bindings from DeviceInfoModule, using a context
 * and an advertising-ID provider, and exposes them only through DeviceInfoProvider.
 */
package com.alnetor.ewaapp.di.components

import com.alnetor.ewa_core.di.providers.ContextProvider
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdProvider
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoProvider
import com.alnetor.ewaapp.di.modules.DeviceInfoModule

import dagger.Component

import javax.inject.Singleton

@Component(dependencies = [ContextProvider::class, AdvertisingIdProvider::class], modules = [DeviceInfoModule::class])
@Singleton
interface DeviceInfoComponent : DeviceInfoProvider {
    @Component.Factory
    interface Factory {
        /**
         * AppComponent.Builder.build creates the advertising-ID component before calling this,
         * because it is a required argument.
         */
        fun create(
            contextProvider: ContextProvider,
            advertisingIdProvider: AdvertisingIdProvider
        ): DeviceInfoProvider
    }
}
