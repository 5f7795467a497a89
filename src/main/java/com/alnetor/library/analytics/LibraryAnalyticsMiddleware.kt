/*
 * Watches the elements sent from the library home screen to its consumer and logs an analytics
 * event for those that are user actions. onElement maps an element to an event, hands any event to
 * the logger, then forwards the element unchanged; the caller supplies the output consumer through
 * the factory.
 */
package com.alnetor.library.analytics

import com.alnetor.commonanalytic.EventLoggerOverall
import com.alnetor.library.ui.main.LibraryMainFragment
import com.alnetor.library_domain.interop.LibraryShareContent
import com.badoo.binder.Connection
import com.badoo.binder.middleware.base.Middleware
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.functions.Consumer

/**
 * Logs what the user does on the library home as library analytics events, then passes each
 * element on unchanged.
 */
class LibraryAnalyticsMiddleware<Out, In : Any> @AssistedInject constructor(
    @Assisted output: Consumer<In>,
    private val eventsLogger: EventLoggerOverall,
    private val libraryShareContent: LibraryShareContent
) : Middleware<Out, In>(output) {

    override fun onElement(connection: Connection<Out, In>, element: In) {
        // Search, see-all, material taps and retries each map to an event, with the section or
        // content type logged by its name in lower case. Any other element maps to null, so
        // nothing is logged.
        when (element) {
            is LibraryMainFragment.UiEvent.ShowSearchClicked -> LibraryAnalyticsEvent.Library.SearchTapped()
            is LibraryMainFragment.UiEvent.ShowMoreClicked -> LibraryAnalyticsEvent.Library.SeeAllTapped(element.section.name.lowercase())
            is LibraryMainFragment.UiEvent.MaterialClicked -> LibraryAnalyticsEvent.Library.ContentTapped(element.type.name.lowercase(), element.id)
            is LibraryMainFragment.UiEvent.Retry -> LibraryAnalyticsEvent.Library.LoadRetried()
            else -> null
        }?.let(eventsLogger::trackEvent)
        // Runs after logging for every element, so the output gets each element whether or not it
        // was logged.
        super.onElement(connection, element)
    }

    @AssistedFactory
    interface Factory<Out, In : Any> {
        fun create(output: Consumer<In>): LibraryAnalyticsMiddleware<Out, In>
    }
}
