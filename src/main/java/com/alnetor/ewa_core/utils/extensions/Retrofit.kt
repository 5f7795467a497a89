/*
 * Wraps Retrofit's generated implementation of interface T in a reflection Proxy, so every call
 * passes through ApiErrorParserInvocationHandler.
 */
package com.alnetor.ewa_core.utils.extensions

import com.alnetor.ewa_core.utils.ApiErrorParserInvocationHandler
import java.lang.reflect.Proxy
import retrofit2.Retrofit

inline fun <reified T : Any> Retrofit.createWithErrorsParsing(): T =
    Proxy.newProxyInstance(
        T::class.java.classLoader,
        arrayOf<Class<*>>(T::class.java),
        ApiErrorParserInvocationHandler(create(T::class.java))
    ) as T
