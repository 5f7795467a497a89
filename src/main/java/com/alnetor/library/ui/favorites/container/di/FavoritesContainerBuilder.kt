/*
 * Builds a FavoritesContainerFragment by handing it the dependencies given at construction, while
 * the FragmentBuilder base receives the fragment's class.
 */
package com.alnetor.library.ui.favorites.container.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.library.ui.favorites.container.FavoritesContainerFragment

class FavoritesContainerBuilder(
    private val dependencies: FavoritesContainerDependencies
) : FragmentBuilder<FavoritesContainerFragment>(FavoritesContainerFragment::class) {
    override fun build(): FavoritesContainerFragment {
        return FavoritesContainerFragment(dependencies)
    }
}
