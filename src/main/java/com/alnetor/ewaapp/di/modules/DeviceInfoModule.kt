/*
 * Supplies DeviceInfoUseCase as a singleton built from preferences and an advertising id use case.
 */
package com.alnetor.ewaapp.di.modules

import com.alnetor.ewa_core.utils.deviceInfo.AdvertisingIdUseCase
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.utils.deviceinfo.DeviceInfoUseCaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Including AppModule brings in the PreferencesManager binding. AdvertisingIdUseCase must still be
 * bound by another module in the same component.
 */
@Module(includes = [AppModule::class])
object DeviceInfoModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideDeviceInfoProvider(
        preferencesManager: PreferencesManager,
        advertisingIdUseCase: AdvertisingIdUseCase,
    ): DeviceInfoUseCase = DeviceInfoUseCaseImpl(preferencesManager, advertisingIdUseCase)
}
