/*
 * Wraps each given consumer in mvicore's LoggingMiddleware and routes every log message it
 * produces to Timber at debug level under the MVI_CORE tag.
 */
package com.alnetor.ewaapp

import com.badoo.mvicore.consumer.middleware.LoggingMiddleware

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object MviLoggingMiddlewareFactory : (Consumer<Any>) -> LoggingMiddleware<Any, Any> {

    override fun invoke(consumer: Consumer<Any>): LoggingMiddleware<Any, Any> {
        return LoggingMiddleware(consumer, { message: String -> Timber.tag("MVI_CORE").d(message) })
    }
}
