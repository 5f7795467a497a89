/*
 * Turns combined search and library states into the page's view model. Each state pair becomes a
 * flat list of adapter items for the search results, and placeholder items are appended for
 * loading, errors, an empty query, and paging.
 */
package com.alnetor.library.ui.search.page.transformers

import com.badoo.binder.connector.Connector
import com.alnetor.extensions.wrap
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.search.SearchFeature
import com.alnetor.library.ui.common.LibraryAdapterItemFactory
import com.alnetor.library.ui.common.extensions.addPlaceholdersForSearch
import com.alnetor.library.ui.search.page.SearchPageFragment
import com.alnetor.library.ui.search.page.di.SearchPageScope
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@SearchPageScope
class SearchPageTransformer @Inject constructor(
    private val libraryItemFactory: LibraryAdapterItemFactory
) : Connector<Pair<SearchFeature.State, LibraryFeature.State>, SearchPageFragment.ViewModel> {
    /**
     * Only the search state is read and the library state is ignored. Every emission rebuilds the
     * whole list.
     */
    override fun invoke(
        states: ObservableSource<out Pair<SearchFeature.State, LibraryFeature.State>>
    ): ObservableSource<SearchPageFragment.ViewModel> = states
        .wrap()
        .map { (state, _) ->
            SearchPageFragment.ViewModel(
                createItems(state)
            )
        }

    /**
     * Each search item maps to exactly one adapter item, in the same order as state.items.
     */
    private fun createItems(
        state: SearchFeature.State
    ): List<IListItem> = mutableListOf<IListItem>().apply {
        state.items.forEach { searchItem ->
            add(
                libraryItemFactory.createLibraryAdapterItem(
                    searchItem
                )
            )
        }
    }.apply {
        // Placeholders are added after the result items. The empty case depends on the query being
        // null or empty, not on the item count, so a blank query counts as empty even if items
        // remain.
        addPlaceholdersForSearch(
            isLoading = { state.isLoading },
            loadError = { state.error },
            isEmptyItems = { state.query.isNullOrEmpty() },
            isLoadingMore = { state.isLoadingMore }
        )
    }
}
