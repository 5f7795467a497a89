/*
 * Exposes several OkHttp interceptors and an app-version String. Each carries a @Named qualifier,
 * so the interceptors can be told apart despite sharing one type.
 */
package com.alnetor.ewa_core.di.network.providers

import javax.inject.Named
import okhttp3.Interceptor

interface InterceptorProvider {

    /**
     * Consumers must request each interceptor with the same name qualifier to get the matching
     * binding.
     */
    @Named("headers")
    fun provideHeadersInterceptor(): Interceptor

    @Named("endpoint")
    fun provideEndpointInterceptor(): Interceptor

    @Named("errors")
    fun provideErrorsInterceptor(): Interceptor

    @Named("logging")
    fun provideLoggingInterceptor(): Interceptor

    @Named("flipper")
    fun provideFlipperInterceptor(): Interceptor

    @Named("appVersion")
    fun provideAppVersion(): String
}
