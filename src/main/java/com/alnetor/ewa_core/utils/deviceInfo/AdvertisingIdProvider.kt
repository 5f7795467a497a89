/*
 * Gives out the AdvertisingIdUseCase to any code holding this provider.
 */
package com.alnetor.ewa_core.utils.deviceInfo

interface AdvertisingIdProvider {
    fun provideAdvertisingIdUseCase(): AdvertisingIdUseCase
}
