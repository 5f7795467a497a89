package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager

import javax.inject.Inject

class TranslateEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) :
    EndpointProvider {
    /**
     * This fixed HTTPS base carries the same API version segment as the other HTTPS providers.
     */
    override fun provideEndpoint(): String {
        return "https://translate.svc.langapp.example/api/v14"
    }
}
