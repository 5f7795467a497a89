/*
 * Wraps an API object for use as a java.lang.reflect.Proxy handler. A method table is built once
 * from the target class. Each proxied call is looked up by name, forwarded to the target and
 * sorted by its declared return type. When that type is one of the five RxJava 2 types, the error
 * path is rewritten so that any upstream Throwable becomes whatever
 * ServerExceptionParser.parseRequestException returns. Other return types pass back untouched, and
 * a null Rx result stays null.
 */
package com.alnetor.ewa_core.utils

import com.alnetor.ewa_core.network.ServerExceptionParser
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Proxies the api so that errors of its Rx results are passed through ServerExceptionParser.
class ApiErrorParserInvocationHandler<T : Any>(private val api: T) : InvocationHandler {

    /**
     * This map is keyed by method name only, so with overloads one entry replaces the others and
     * parameter types play no part in the lookup.
     */
    private val cache: MutableMap<String, Method> = HashMap()

    init {
        // declaredMethods holds the concrete class's own methods, including non-public ones, but
        // not inherited ones.
        val methods = api.javaClass.declaredMethods
        for (m in methods) cache[m.name] = m
    }

    override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
        // getValue throws NoSuchElementException when the target class declares no method with the
        // proxied method's name.
        val m: Method = cache.getValue(method.name)
        // Reflection passes null for a call with no arguments, and the empty array keeps the
        // spread below valid.
        val arguments = args ?: emptyArray()
        @Suppress("UNCHECKED_CAST")
        return when (method.returnType) {
            // Method.invoke runs through Kotlin's invoke operator, and an exception thrown by the
            // target arrives wrapped in InvocationTargetException.
            Single::class.java -> (m(api, *arguments) as Single<Any>?)?.bindWithError()
            Maybe::class.java -> (m(api, *arguments) as Maybe<Any>?)?.bindWithError()
            Observable::class.java -> (m(api, *arguments) as Observable<Any>?)?.bindWithError()
            Flowable::class.java -> (m(api, *arguments) as Flowable<Any>?)?.bindWithError()
            Completable::class.java -> (m(api, *arguments) as Completable?)?.bindWithError()
            else -> m(api, *arguments)
        }
    }

    /**
     * onErrorResumeNext swaps the failure for a new error built from the parsed exception, while
     * success values pass through unchanged.
     */
    private fun <T : Any> Single<T>.bindWithError(): Single<T> =
        this.onErrorResumeNext { t ->
            Single.error(ServerExceptionParser.parseRequestException(t))
        }

    /**
     * A Maybe that completes empty is untouched, and only onError is remapped.
     */
    private fun <T : Any> Maybe<T>.bindWithError(): Maybe<T> =
        this.onErrorResumeNext(Function { t: Throwable ->
            Maybe.error(ServerExceptionParser.parseRequestException(t))
        })

    private fun <T : Any> Observable<T>.bindWithError(): Observable<T> =
        this.onErrorResumeNext(Function { t: Throwable ->
            Observable.error(ServerExceptionParser.parseRequestException(t))
        })

    private fun <T : Any> Flowable<T>.bindWithError(): Flowable<T> =
        this.onErrorResumeNext(Function { t: Throwable ->
            Flowable.error(ServerExceptionParser.parseRequestException(t))
        })

    /**
     * A Completable carries no value, so only its error signal changes.
     */
    private fun Completable.bindWithError(): Completable =
        this.onErrorResumeNext { t: Throwable ->
            Completable.error(ServerExceptionParser.parseRequestException(t))
        }
}
