package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager

import javax.inject.Inject

class TranslateEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) :
    EndpointProvider {
    /**
     * The server on this machine while the dev-menu server switch is on, else a fixed HTTPS base;
     * both carry the same API version segment as the other HTTPS providers.
     */
    override fun provideEndpoint(): String {
        if (preferencesManager.isDebugServersEnable) return preferencesManager.debugServerUrl + "/api/v14"
        return "https://translate.svc.langapp.example/api/v14"
    }
}
