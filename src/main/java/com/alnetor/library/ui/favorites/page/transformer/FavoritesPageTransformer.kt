/*
 * Turns combined feature states into the favorites page view model. Each emitted triple maps to a
 * list of adapter items built from the favorites list, after which placeholder handling is applied
 * using loading and error values from the two favorites-related states and a no-favorites message
 * chosen by book type. The library feature state in the triple is received but not read.
 */
package com.alnetor.library.ui.favorites.page.transformer

import com.badoo.binder.connector.Connector
import com.alnetor.extensions.wrap
import com.alnetor.library.R
import com.alnetor.library.domain.feature.favorites.FavoritesPageFeature
import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.ui.common.LibraryAdapterItemFactory
import com.alnetor.library.ui.common.extensions.addDefaultLibraryPlaceholders
import com.alnetor.library.ui.favorites.page.FavoritesPageFragment
import com.alnetor.library.ui.favorites.page.di.FavoritesPageScope
import com.alnetor.library_domain.BookType
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.adapter.models.PlaceholderAdapterItem
import io.reactivex.ObservableSource
import javax.inject.Inject

@FavoritesPageScope
class FavoritesPageTransformer @Inject constructor(
    private val type: BookType,
    private val libraryItemFactory: LibraryAdapterItemFactory,
) : Connector<Triple<LibraryFavoritesFeature.State, FavoritesPageFeature.State, LibraryFeature.State>, FavoritesPageFragment.ViewModel> {

    override fun invoke(
        states: ObservableSource<out Triple<LibraryFavoritesFeature.State,
                FavoritesPageFeature.State,
                LibraryFeature.State>>,
    ): ObservableSource<FavoritesPageFragment.ViewModel> {
        // Dropping the third element means a change in library feature state still produces a new
        // view model, but with the same content.
        return states.wrap().map { (libraryFavoritesFeatureState, favoritesFeatureState, _) ->
            FavoritesPageFragment.ViewModel(
                items = createItems(libraryFavoritesFeatureState, favoritesFeatureState)
            )
        }
    }

    private fun createItems(
        libraryFeatureState: LibraryFavoritesFeature.State,
        favoritesFeatureState: FavoritesPageFeature.State,
    ): List<IListItem> {
        // Items keep the order of the favorites list; it is made mutable because the placeholder
        // extension is called on a mutable list.
        val items: MutableList<IListItem> = favoritesFeatureState.favorites
            .map { material -> libraryItemFactory.createLibraryAdapterItem(material) }
            .toMutableList<IListItem>()

        // Loading is reported if either state is loading, passed as a lambda for the extension to
        // evaluate; the error comes only from the library favorites state, via a property
        // reference.
        items.addDefaultLibraryPlaceholders(
            isLoading = {
                libraryFeatureState.isLoading || favoritesFeatureState.isLoading
            },
            error = libraryFeatureState::error,
            placeholder = PlaceholderAdapterItem.PlaceholderNoFavorites(
                textRes = when (type) {
                    // This when has no else branch, so it compiles only while these two cases
                    // cover every BookType value; a new type needs its own message here.
                    BookType.ARTICLE -> R.string.placeholder_no_favorite_articles
                    BookType.BOOK -> R.string.placeholder_no_favorite_books
                }
            ),
        )

        return items
    }

}
