package com.alnetor.ewaapp.remoteconfig

import com.alnetor.remoteconfig.RemoteConfigUseCase

import javax.inject.Inject

/**
 * Holds the flag that enables or disables the firebase remote config provider
 */
class FirebaseRemoteConfigTrigger @Inject constructor(remoteConfigTrigger: RemoteConfigUseCase) {

    /**
     * Starts enabled; callers switch the provider off by setting false.
     */
    var isEnable : Boolean = true

}
