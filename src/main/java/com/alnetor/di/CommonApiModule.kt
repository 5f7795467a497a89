/*
 * Supplies LanguageApi and PropertiesApi as singletons. Each one is a dynamic proxy whose calls
 * pass through an ApiErrorParserInvocationHandler, which wraps the Retrofit-created service. The
 * Retrofit instance comes from the component's RetrofitProvider dependency.
 */
package com.alnetor.di

import com.alnetor.data.language.LanguageApi
import com.alnetor.data.properties.PropertiesApi
import com.alnetor.ewa_core.utils.ApiErrorParserInvocationHandler
import dagger.Module
import dagger.Provides
import java.lang.reflect.Proxy
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object CommonApiModule {

    @[Provides Singleton JvmStatic]
    fun provideLanguageApi(retrofit: Retrofit): LanguageApi {
        // The proxy implements only the API interface. Every call on it goes to the handler's
        // invoke together with the Method and its arguments, and the handler holds the real
        // Retrofit service.
        return Proxy.newProxyInstance(
                LanguageApi::class.java.classLoader,
                arrayOf(LanguageApi::class.java),
                ApiErrorParserInvocationHandler(retrofit.create(LanguageApi::class.java))
        ) as LanguageApi

    }

    @[Provides Singleton JvmStatic]
    fun provide(retrofit: Retrofit): PropertiesApi {
        return Proxy.newProxyInstance(
            PropertiesApi::class.java.classLoader,
            arrayOf(PropertiesApi::class.java),
            ApiErrorParserInvocationHandler(retrofit.create(PropertiesApi::class.java))
        ) as PropertiesApi

    }

}
