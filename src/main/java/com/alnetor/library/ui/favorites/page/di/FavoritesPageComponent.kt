/*
 * Dagger component for one favorites page: its factory binds the book type and a qualified
 * source-page string as instances, takes the outer dependencies interface, and the resulting graph
 * injects the favorites page fragment.
 */
package com.alnetor.library.ui.favorites.page.di

import com.alnetor.library.di.qualifiers.SourcePageQualifier
import com.alnetor.library.ui.favorites.page.FavoritesPageFragment
import com.alnetor.library_domain.BookType
import dagger.BindsInstance
import dagger.Component

@FavoritesPageScope
@Component(
    modules = [FavoritesPageModule::class],
    dependencies = [FavoritesPageDependencies::class],
)
interface FavoritesPageComponent {

    @Component.Factory
    interface Factory {
        /**
         * Both bound values must be supplied here at creation; the string is told apart from other
         * String bindings only by its qualifier.
         */
        fun create(
            @BindsInstance type: BookType,
            @SourcePageQualifier @BindsInstance librarySourcePage: String,
            dependencies: FavoritesPageDependencies,
        ): FavoritesPageComponent
    }


    fun inject(fragment: FavoritesPageFragment)
}
