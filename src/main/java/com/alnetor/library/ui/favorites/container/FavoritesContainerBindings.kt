/*
 * Holds the favorites feature for the container screen. It sets up no connections and only
 * disposes that feature when the bindings are cleared.
 */
package com.alnetor.library.ui.favorites.container

import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.library.domain.feature.favorites.LibraryFavoritesFeature
import com.alnetor.library.ui.favorites.container.di.FavoritesContainerScope
import javax.inject.Inject

@FavoritesContainerScope
class FavoritesContainerBindings @Inject constructor(
    private val libraryFavoriteFeature: LibraryFavoritesFeature,
) : FragmentBindings<FavoritesContainerFragment>() {

    override fun setupConnections(lifecycleOwner: FavoritesContainerFragment) = Unit

    override fun clear() {
        libraryFavoriteFeature.dispose()
    }
}
