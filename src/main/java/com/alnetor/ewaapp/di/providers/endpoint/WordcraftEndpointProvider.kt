package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager

import javax.inject.Inject

class WordcraftEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {
    /**
     * Returns a constant HTTPS base. Its version segment has to be kept in step with the other
     * providers by hand.
     */
    override fun provideEndpoint(): String {
        return "https://wordcraft.langapp.example/api/v14"
    }
}
