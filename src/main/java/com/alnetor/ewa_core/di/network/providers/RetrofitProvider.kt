/*
 * Exposes a Retrofit instance to components that declare this interface as a dependency.
 */
package com.alnetor.ewa_core.di.network.providers

import retrofit2.Retrofit

interface RetrofitProvider {
    fun provideRetrofit(): Retrofit
}
