/*
 * Turns the paired search and library feature states into the simple search screen's view model.
 * Each pair yields a title from the injected filter and an item list built from the search
 * results, with placeholders appended for loading, error, empty query and loading more. The
 * library state is not read, though its changes still cause a new emission.
 */
package com.alnetor.library.ui.simplesearch.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.extensions.wrap
import com.alnetor.library.R
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.search.SearchFeature
import com.alnetor.library.ui.common.LibraryAdapterItemFactory
import com.alnetor.library.ui.common.extensions.addPlaceholdersForSearch
import com.alnetor.library.ui.simplesearch.SimpleSearchFragment
import com.alnetor.library.ui.simplesearch.di.SimpleSearchScope
import com.alnetor.library_domain.entity.Filter
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@SimpleSearchScope
class SimpleSearchTransformer @Inject constructor(
    private val filter: Filter,
    private val libraryItemFactory: LibraryAdapterItemFactory,
    private val l10nResourcesProvider: L10nResourcesOverall
) : Connector<Pair<SearchFeature.State, LibraryFeature.State>, SimpleSearchFragment.ViewModel> {
    override fun invoke(
        states: ObservableSource<out Pair<SearchFeature.State, LibraryFeature.State>>
    ): ObservableSource<SimpleSearchFragment.ViewModel> =
        states
            .wrap()
            .map { (searchState, _) ->
                SimpleSearchFragment.ViewModel(
                    title = getTitle(filter),
                    items = createItems(searchState)
                )
            }

    private fun createItems(
        searchState: SearchFeature.State
    ) = searchState.items
        .mapTo(mutableListOf<IListItem>()) { libraryItemFactory.createLibraryAdapterItem(it) }
        .apply { addPlaceholdersForSearch(
            searchState::isLoading,
            searchState::error,
            searchState.query::isNullOrEmpty,
            searchState::isLoadingMore
        ) }

    // Audio filter uses a localized title instead of its own one
    private fun getTitle(filter: Filter): String {
        return if (filter is Filter.Audio) {
            l10nResourcesProvider.getString(R.string.books_tab_audiobooks)
        } else {
            filter.title
        }
    }
}
