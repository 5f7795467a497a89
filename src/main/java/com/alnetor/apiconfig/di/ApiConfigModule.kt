/*
 * Binds RemoteProperties as the ConfigSource in singleton scope, so the component shares one
 * instance and one cache.
 */
package com.alnetor.apiconfig.di

import com.alnetor.apiconfig.data.RemoteProperties
import com.alnetor.remoteconfig.ConfigSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface ApiConfigModule {
    @Binds
    @Singleton
    fun bindConfigSource(impl: RemoteProperties): ConfigSource
}
