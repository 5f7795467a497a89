package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager

import javax.inject.Inject

class LearningEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {
    /**
     * This is a fixed HTTPS base that ends in the API version segment, the same one the other
     * HTTPS providers use.
     */
    override fun provideEndpoint(): String {
        return "https://learning.langapp.example/api/v14"
    }
}
