/*
 * Connects the search container fragment to the library search feature: each UI event the fragment
 * emits becomes a feature wish, and the feature is disposed when these bindings are cleared.
 */
package com.alnetor.library.ui.search.container

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.library.domain.feature.search.LibrarySearchFeature
import com.alnetor.library.ui.search.container.di.SearchContainerScope
import javax.inject.Inject

@SearchContainerScope
class SearchContainerBindings @Inject constructor(
    private val librarySearchFeature: LibrarySearchFeature
) : FragmentBindings<SearchContainerFragment>() {
    override fun setupConnections(lifecycleOwner: SearchContainerFragment) {
        // UiEvent has one subclass, so this mapping is exhaustive; a null query is passed into
        // Search unchanged.
        createDestroyBinder.bind(lifecycleOwner to librarySearchFeature using { event ->
            when (event) {
                is SearchContainerFragment.UiEvent.SearchQueryChanged ->
                    LibrarySearchFeature.Wish.Search(event.query)
            }
        })
    }

    override fun clear() {
        librarySearchFeature.dispose()
    }
}
