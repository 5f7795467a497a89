/*
 * Describes what the library feature offers other modules: its page store, cleaner, analytics
 * middleware factory and WorkManager worker factories.
 */
package com.alnetor.library

import androidx.work.WorkerFactory
import com.alnetor.library.analytics.LibraryAnalyticsMiddleware
import com.alnetor.library_domain.LibraryCleaner
import com.alnetor.library_domain.LibrarySourcePageStore
import com.alnetor.module_injector.BaseFeatureApi

interface LibraryFeatureApi : BaseFeatureApi {
    val librarySourcePageStore: LibrarySourcePageStore
    val libraryCleaner: LibraryCleaner
    val analyticsMiddlewareFactory: LibraryAnalyticsMiddleware.Factory<Any, Any>
    /**
     * The annotation keeps the element type as exactly WorkerFactory for Dagger set multibinding.
     */
    val workers: Set<@JvmSuppressWildcards WorkerFactory>
}
