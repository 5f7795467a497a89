/*
 * Binds FirebaseConfigSourceImpl as the single ConfigSource instance in the component.
 */
package com.com.firebaseconfig.di

import com.com.firebaseconfig.data.FirebaseConfigSourceImpl
import com.alnetor.remoteconfig.ConfigSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface FirebaseConfigModule {
    @Singleton
    @Binds
    fun bindConfigSource(impl: FirebaseConfigSourceImpl): ConfigSource
}
