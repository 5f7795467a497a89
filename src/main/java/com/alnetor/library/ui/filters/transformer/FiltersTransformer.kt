/*
 * Turns each filters feature state into the screen's view model, with a title picked by filter
 * type and a list of rows. There is one row per filter, followed by placeholders for loading or
 * error. As a binder connector it maps the feature's state stream to the fragment one emission at
 * a time and keeps no state of its own.
 */
package com.alnetor.library.ui.filters.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.extensions.wrap
import com.alnetor.library.R
import com.alnetor.library.domain.entity.FilterType
import com.alnetor.library.domain.feature.filters.FiltersFeature
import com.alnetor.library.ui.common.extensions.addDefaultLibraryPlaceholders
import com.alnetor.library.ui.filters.FiltersFragment
import com.alnetor.library.ui.filters.adapter.models.FilterAdapterItem
import com.alnetor.library.ui.filters.di.FiltersScope
import com.alnetor.recyclerview.IListItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@FiltersScope
class FiltersTransformer @Inject constructor(
    private val l10nResourcesProvider: L10nResourcesOverall,
) : Connector<FiltersFeature.State, FiltersFragment.ViewModel> {

    override fun invoke(states: ObservableSource<out FiltersFeature.State>): ObservableSource<FiltersFragment.ViewModel> {
        return states
            .wrap()
            .map { state ->
                FiltersFragment.ViewModel(
                    title = getTitle(state),
                    items = createItems(state),
                )
            }
    }

    private fun createItems(state: FiltersFeature.State): List<IListItem> {
        val items = mutableListOf<IListItem>()
        // Rows keep the feature's filter order, and each filter's id becomes the row id used for
        // diffing and clicks.
        state.filters.forEach { filter ->
            items += FilterAdapterItem(
                id = filter.id,
                label = filter.title
            )
        }
        // The helper is given property references to this state's loading and error fields, and
        // any placeholders it adds go after the filter rows.
        items.addDefaultLibraryPlaceholders(
            isLoading = state::isLoading,
            error = state::error,
        )

        return items
    }

    private fun getTitle(state: FiltersFeature.State): String {
        // This when must cover every filter type, so adding a type will not compile until it gets
        // a title.
        return when(state.type) {
            FilterType.GENRES -> l10nResourcesProvider.getString(R.string.books_tab_genre)
            FilterType.CATEGORIES -> l10nResourcesProvider.getString(R.string.label_categories)
            FilterType.DIFFICULTIES -> l10nResourcesProvider.getString(R.string.books_tab_difficulty)
        }
    }
}
