/*
 * Supplies the endpoint as a plain String dependency.
 */
package com.alnetor.ewa_core.di.network.providers

interface EndpointProvider {
    fun provideEndpoint(): String
}
