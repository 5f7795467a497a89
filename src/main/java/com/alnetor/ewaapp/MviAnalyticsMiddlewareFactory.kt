/*
 * Creates analytics middleware for an MVI consumer by handing that same consumer to the library
 * feature API's middleware factory.
 */
package com.alnetor.ewaapp

import com.alnetor.library.analytics.LibraryAnalyticsMiddleware

import io.reactivex.functions.Consumer

internal object MviAnalyticsMiddlewareFactory : (Consumer<Any>) -> LibraryAnalyticsMiddleware<Any, Any> {

    override fun invoke(consumer: Consumer<Any>): LibraryAnalyticsMiddleware<Any, Any> {
        return EwaApp.libraryFeatureApi.analyticsMiddlewareFactory.create(consumer)
    }
}
