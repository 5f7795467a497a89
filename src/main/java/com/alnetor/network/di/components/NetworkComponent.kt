/*
 * Dagger component that builds the network graph from NetworkModule plus three provider interfaces
 * the host passes in, and hands out its results through the provider interfaces it extends.
 */
package com.alnetor.network.di.components

import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider
import com.alnetor.ewa_core.di.network.providers.OkHttpProvider
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider
import com.alnetor.ewa_core.di.network.providers.RetrofitProvider
import com.alnetor.ewa_core.di.providers.ContextProvider
import com.alnetor.network.di.moduls.NetworkModule
import dagger.Component
import javax.inject.Singleton

/**
 * One OkHttp client and one Retrofit for the app, with its interceptors and certificate checks.
 */
@Singleton
@Component(
    dependencies = [ContextProvider::class, InterceptorProvider::class, RetrofitDependenciesProvider::class],
    modules = [NetworkModule::class]
)
interface NetworkComponent : OkHttpProvider, RetrofitProvider, CertificatePinnerProvider {

    @Component.Factory
    interface Factory {
        fun create(
            contextProvider: ContextProvider,
            interceptorProvider: InterceptorProvider,
            retrofitDependenciesProvider: RetrofitDependenciesProvider
        ): NetworkComponent
    }
}
