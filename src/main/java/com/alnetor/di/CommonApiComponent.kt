/*
 * Dagger singleton component that receives Retrofit through a RetrofitProvider dependency, builds
 * the language and properties APIs in CommonApiModule and hands them out through both provider
 * interfaces; it can only be created via its Factory.
 */
package com.alnetor.di

import com.alnetor.di.providers.LanguageApiProvider
import com.alnetor.di.providers.PropertiesApiProvider
import com.alnetor.ewa_core.di.network.providers.RetrofitProvider
import dagger.Component
import javax.inject.Singleton

@[Component(dependencies = [RetrofitProvider::class], modules = [CommonApiModule::class]) Singleton]
interface CommonApiComponent: LanguageApiProvider, PropertiesApiProvider {

    @Component.Factory
    interface Factory{
        fun create(retrofitProvider: RetrofitProvider): CommonApiComponent
    }
}
