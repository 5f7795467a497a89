/*
 * Exposes a call adapter factory and a converter factory, both used when building Retrofit.
 */
package com.alnetor.ewa_core.di.network.providers

import retrofit2.CallAdapter
import retrofit2.Converter

interface RetrofitDependenciesProvider {
    fun callAdapterFactory(): CallAdapter.Factory
    fun provideConverterFactory(): Converter.Factory
}
