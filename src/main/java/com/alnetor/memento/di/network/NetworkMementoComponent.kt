/*
 * Dagger component that builds the MementoNetworkModule graph from four provider interfaces
 * supplied from outside: context, interceptors, certificate pinner and Retrofit dependencies. It
 * exposes the result through MementoRepositoryProvider. Its MementoNetworkScope keeps scoped
 * objects alive for as long as the component instance.
 */
package com.alnetor.memento.di.network

import com.alnetor.ewa_core.di.network.providers.CertificatePinnerProvider
import com.alnetor.ewa_core.di.network.providers.InterceptorProvider
import com.alnetor.ewa_core.di.network.providers.RetrofitDependenciesProvider
import com.alnetor.ewa_core.di.providers.ContextProvider
import com.alnetor.memento.di.MementoNetworkScope
import com.alnetor.memento.di.MementoRepositoryProvider
import dagger.Component

@MementoNetworkScope
@Component(
        dependencies = [
            ContextProvider::class,
            InterceptorProvider::class,
            CertificatePinnerProvider::class,
            RetrofitDependenciesProvider::class
        ],
        modules = [
            MementoNetworkModule::class
        ]
)
interface NetworkMementoComponent : MementoRepositoryProvider {

    /**
     * The factory needs all four providers at creation, so no dependency can be left unset.
     */
    @Component.Factory
    interface Factory {
        fun create(contextProvider: ContextProvider,
                   interceptorProvider: InterceptorProvider,
                   certificatePinnerProvider: CertificatePinnerProvider,
                   dependenciesRetrofitProvider: RetrofitDependenciesProvider): NetworkMementoComponent
    }
}
