package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager

import javax.inject.Inject

class MainEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {

    /**
     * Returns a constant HTTPS base. Changing the API version means editing each provider
     * separately.
     */
    override fun provideEndpoint(): String {
        return "https://api.langapp.example/api/v14"
    }

}
