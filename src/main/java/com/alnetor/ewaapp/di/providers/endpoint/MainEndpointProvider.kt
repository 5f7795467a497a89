package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager

import javax.inject.Inject

class MainEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {

    /**
     * Returns the server on this machine while the dev-menu server switch is on, else a constant
     * HTTPS base. Changing the API version means editing each provider separately.
     */
    override fun provideEndpoint(): String {
        if (preferencesManager.isDebugServersEnable) return preferencesManager.debugServerUrl + "/api/v14"
        return "https://api.langapp.example/api/v14"
    }

}
