/*
 * Dagger singleton component that builds the API-backed config source from an externally supplied
 * PropertiesApiProvider. Its factory returns only the ConfigSourceProvider view of the component.
 */
package com.alnetor.apiconfig.di

import com.alnetor.di.providers.PropertiesApiProvider
import com.alnetor.remoteconfig.ConfigSourceProvider
import dagger.Component
import javax.inject.Singleton

@Component(
    dependencies = [PropertiesApiProvider::class],
    modules = [ApiConfigModule::class]
)
@Singleton
interface ApiConfigComponent : ConfigSourceProvider {
    @Component.Factory
    interface Factory {
        fun create(
            propertiesApiProvider: PropertiesApiProvider
        ): ConfigSourceProvider
    }
}
