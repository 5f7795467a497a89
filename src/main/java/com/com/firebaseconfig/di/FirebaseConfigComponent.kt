/*
 * Dagger singleton graph that exposes ConfigSourceProvider. Its factory takes the Context and the
 * AppVersionProvider as bound instances, which AppVersionChecker and the Firebase config source
 * need.
 */
package com.com.firebaseconfig.di

import android.content.Context
import com.com.firebaseconfig.utils.AppVersionProvider
import com.alnetor.remoteconfig.ConfigSourceProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        FirebaseConfigModule::class
    ]
)
interface FirebaseConfigComponent : ConfigSourceProvider {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance appVersionProvider: AppVersionProvider
        ): ConfigSourceProvider
    }
}
