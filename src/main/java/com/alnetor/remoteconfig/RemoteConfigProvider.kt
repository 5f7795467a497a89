/*
 * Contract for obtaining a RemoteConfigUseCase instance.
 */
package com.alnetor.remoteconfig

interface RemoteConfigProvider {

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
}
