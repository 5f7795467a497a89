/*
 * Gives out the DeviceInfoUseCase to any code holding this provider.
 */
package com.alnetor.ewa_core.utils.deviceInfo

interface DeviceInfoProvider {
    fun provideDeviceInfoUseCase(): DeviceInfoUseCase
}
