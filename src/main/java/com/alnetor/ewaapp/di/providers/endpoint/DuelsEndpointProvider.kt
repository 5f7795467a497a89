package com.alnetor.ewaapp.di.providers.endpoint

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager

import javax.inject.Inject

class DuelsEndpointProvider @Inject constructor(
    private val preferencesManager: PreferencesManager
) : EndpointProvider {

    /**
     * While the dev-menu server switch is on, returns the duel server on this machine; otherwise
     * the same secure WebSocket (wss) address on every call.
     */
    override fun provideEndpoint(): String {
        if (preferencesManager.isDebugServersEnable) return preferencesManager.debugDuelServerUrl
        return "wss://duel.langapp.example/ws"
    }

}
