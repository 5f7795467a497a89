/*
 * Turns paired page and library states into the fragment's view model. Only the page state is
 * read, so the library half serves only to trigger re-emission.
 */
package com.alnetor.library.ui.history.page.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.extensions.wrap
import com.alnetor.library.domain.feature.history.HistoryPageFeature
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.ui.common.LibraryAdapterItemFactory
import com.alnetor.library.ui.common.extensions.addDefaultLibraryPlaceholders
import com.alnetor.library.ui.history.page.HistoryPageFragment
import com.alnetor.library.ui.history.page.di.HistoryPageScope
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@HistoryPageScope
class HistoryPageTransformer @Inject constructor(
    private val libraryItemFactory: LibraryAdapterItemFactory
) : Connector<Pair<HistoryPageFeature.State, LibraryFeature.State>, HistoryPageFragment.ViewModel> {

    override fun invoke(
        states: ObservableSource<out Pair<HistoryPageFeature.State, LibraryFeature.State>>
    ): ObservableSource<HistoryPageFragment.ViewModel> {
        return states.wrap().map { (feature, _) ->
            HistoryPageFragment.ViewModel(
                createItems(feature),
            )
        }
    }

    /**
     * Items keep the state's order, with one adapter item per entry. They are collected into a
     * mutable list so placeholders can be appended after them, and the loading and error
     * properties are passed as references rather than values.
     */
    private fun createItems(state: HistoryPageFeature.State): List<IListItem> {
        return state.items.mapTo(mutableListOf<IListItem>()) { libraryItemFactory.createLibraryAdapterItem(it) }
            .apply { addDefaultLibraryPlaceholders(state::isLoading, state::error) }
    }
}
