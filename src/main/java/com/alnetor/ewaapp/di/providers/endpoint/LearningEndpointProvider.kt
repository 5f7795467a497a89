package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager

import javax.inject.Inject

class LearningEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {
    /**
     * While the dev-menu server switch is on, the server on this machine; otherwise a fixed HTTPS
     * base. Both end in the API version segment, the same one the other HTTPS providers use.
     */
    override fun provideEndpoint(): String {
        if (preferencesManager.isDebugServersEnable) return preferencesManager.debugServerUrl + "/api/v14"
        return "https://learning.langapp.example/api/v14"
    }
}
