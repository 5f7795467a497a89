/*
 * Supplies the RemoteConfigUseCase that RemoteConfigComponent takes as its dependency.
 */
package com.alnetor.ewaapp.devsettings.ui.remoteconfig.di

import com.alnetor.remoteconfig.RemoteConfigUseCase

interface RemoteConfigDependencies {
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
}
