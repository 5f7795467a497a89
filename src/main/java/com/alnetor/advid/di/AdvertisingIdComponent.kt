/*
 * Dagger component that builds advertising-id support from a ContextProvider and exposes it
 * through AdvertisingIdProvider.
 */
package com.alnetor.advid.di

import com.alnetor.advid.data.AdvertisingIdUseCaseImpl
import com.alnetor.ewa_core.di.providers.ContextProvider
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdProvider
import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase
import dagger.Binds
import dagger.Component
import dagger.Module
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [ContextProvider::class],
    modules = [AdvertisingIdComponent.AdvertisingIdModule::class]
)
interface AdvertisingIdComponent : AdvertisingIdProvider {

    @Component.Factory
    interface Factory {
        /**
         * The ContextProvider has to be passed in here; the component takes its context from it.
         */
        fun create(contextProvider: ContextProvider): AdvertisingIdComponent
    }

    @Module
    interface AdvertisingIdModule {
        /**
         * Requests for AdvertisingIdUseCase get AdvertisingIdUseCaseImpl, created once per
         * component instance.
         */
        @Binds
        @Singleton
        fun bindAdvertisingIdUseCase(impl: AdvertisingIdUseCaseImpl): AdvertisingIdUseCase
    }
}
