package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager

import javax.inject.Inject

class WordcraftEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {
    /**
     * Returns the server on this machine while the dev-menu server switch is on, else a constant
     * HTTPS base. Its version segment has to be kept in step with the other providers by hand.
     */
    override fun provideEndpoint(): String {
        if (preferencesManager.isDebugServersEnable) return preferencesManager.debugServerUrl + "/api/v14"
        return "https://wordcraft.langapp.example/api/v14"
    }
}
