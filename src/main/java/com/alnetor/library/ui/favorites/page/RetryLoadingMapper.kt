/*
 * Maps a page UI event to the favorites feature's retry wish, returning null for all others so the
 * binding drops them; the exhaustive when forces a choice for each new event type.
 */
package com.alnetor.library.ui.favorites.page

import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature

internal object RetryLoadingMapper : (FavoritesPageFragment.UiEvent) -> LibraryFavoritesFeature.Wish.RetryLoading? {
    override fun invoke(event: FavoritesPageFragment.UiEvent): LibraryFavoritesFeature.Wish.RetryLoading? {
        return when (event) {
            is FavoritesPageFragment.UiEvent.Retry -> LibraryFavoritesFeature.Wish.RetryLoading
            is FavoritesPageFragment.UiEvent.MaterialClicked ->  null
            is FavoritesPageFragment.UiEvent.RemoveFromFavorites -> null
        }
    }
}
