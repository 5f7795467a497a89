/*
 * Supplies the OkHttp interceptors used by the network stack, along with the app version string
 * and the endpoint-provider binding they rely on. Every interceptor has the same
 * okhttp3.Interceptor type, so each is told apart only by its @Named qualifier: logging, headers,
 * errors, flipper or endpoint. Consumers must request the matching name. The headers interceptor
 * takes the "appVersion" string produced in this module, and the endpoint interceptor takes the
 * provider bound under "main_endpoint_provider" in the nested interface.
 */
package com.alnetor.ewaapp.di.modules

import android.content.Context
import android.content.pm.PackageManager

import com.alnetor.ewa_core.di.network.providers.EndpointProvider
import com.alnetor.ewa_core.utils.deviceInfo.DeviceInfoUseCase
import com.alnetor.ewaapp.data.network.interceptors.ErrorsInterceptor
import com.alnetor.ewaapp.data.network.interceptors.HeadersInterceptor
import com.alnetor.ewaapp.data.network.interceptors.SubstitutionEndpointInterceptor
import com.alnetor.ewaapp.di.providers.endpoint.MainEndpointProvider
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.extensions.empty
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

/**
 * Including AppModule and NetModule pulls their bindings into any component that installs this
 * module.
 */
@Module(includes = [AppModule::class, NetModule::class, InterceptorModule.AbstractInterceptorModule::class])
object InterceptorModule {

    @JvmStatic
    @Provides
    @Singleton
    @Named("logging")
    fun provideLoggingInterceptor(): okhttp3.Interceptor {
        // Each log line goes to Timber under the "API" tag at debug level.
        val interceptor = HttpLoggingInterceptor {
            message -> Timber.tag("API").d(message)
        }
        // With level NONE the interceptor is installed but logs nothing; raising the level here
        // turns request logging on.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    @JvmStatic
    @Provides
    @Singleton
    @Named("headers")
    internal fun providesHeadersInterceptor(
        @Named("appVersion") appVersion: String,
        context: Context,
        deviceInfoUseCase: DeviceInfoUseCase,
        preferencesManager: PreferencesManager,
    ): okhttp3.Interceptor {
        return HeadersInterceptor(
            appVersion,
            context,
            deviceInfoUseCase,
            preferencesManager,
        )
    }

    @JvmStatic
    @Provides
    @Singleton
    @Named("errors")
    fun provideErrorsInterceptor(
        preferencesManager: PreferencesManager,
    ): okhttp3.Interceptor {
        return ErrorsInterceptor(preferencesManager)
    }

    @JvmStatic
    @Provides
    @Singleton
    @Named("appVersion")
    internal fun provideAppVersion(context: Context): String {
        // Falls back to an empty version when the package info cannot be read
        return try {
            // Flags 0 request no extra package details. versionName may be null, and orEmpty turns
            // that into an empty string, so the provider never returns null.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            String.empty
        }
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named(value = "flipper")
    internal fun provideFlipperOkhttpInterceptor(
        plugin: NetworkFlipperPlugin,
    ): okhttp3.Interceptor {
        return FlipperOkhttpInterceptor(
            plugin,
            true,
        )
    }

    @Provides
    @Singleton
    @JvmStatic
    @Named("endpoint")
    fun provideEndpointInterceptor(
        @Named("main_endpoint_provider") endpointProvider: EndpointProvider,
    ): okhttp3.Interceptor =
        SubstitutionEndpointInterceptor(endpointProvider)

    @Module
    interface AbstractInterceptorModule {
        // Exposes MainEndpointProvider as EndpointProvider only under "main_endpoint_provider",
        // leaving any unqualified EndpointProvider binding untouched.
        @Binds
        @Singleton
        @Named("main_endpoint_provider")
        fun provideMainEndpointProvider(endpointProvider: MainEndpointProvider) : EndpointProvider
    }
}
