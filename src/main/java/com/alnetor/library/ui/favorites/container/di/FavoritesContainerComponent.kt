/*
 * Declares the Dagger component for the favorites container, fed by FavoritesContainerDependencies
 * and an empty module. It injects the container fragment and, by extending
 * FavoritesPageDependencies, serves page-level components.
 */
package com.alnetor.library.ui.favorites.container.di

import com.alnetor.library.di.qualifiers.ActiveProfileQualifier
import com.alnetor.library.di.qualifiers.SourcePageQualifier
import com.alnetor.library.di.qualifiers.UserLangQualifier
import com.alnetor.library.ui.favorites.container.FavoritesContainerFragment
import com.alnetor.library.ui.favorites.page.di.FavoritesPageDependencies

import dagger.BindsInstance
import dagger.Component

@FavoritesContainerScope
@Component(
    dependencies = [FavoritesContainerDependencies::class],
    modules = [FavoritesContainerModule::class]
)
interface FavoritesContainerComponent : FavoritesPageDependencies {

    fun inject(favoritesContainerFragment: FavoritesContainerFragment)

    @Component.Factory
    interface Factory {
        // All three strings share type String, so only their qualifiers tell them apart, and a
        // swapped argument still compiles.
        fun create(
            @UserLangQualifier @BindsInstance userLang: String,
            @ActiveProfileQualifier @BindsInstance activeProfile: String,
            @SourcePageQualifier @BindsInstance librarySourcePage: String,
            dependencies: FavoritesContainerDependencies
        ): FavoritesContainerComponent
    }
}
