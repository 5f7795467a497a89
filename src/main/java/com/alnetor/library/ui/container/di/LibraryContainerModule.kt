/*
 * Supplies the container screen's navigation and the set of fragment builders it can open. One
 * Cicerone per component wraps the outer EwaRouter in a FlowRouter, and both the router and the
 * navigator holder are taken from it. Each nested screen gets a builder constructed with this
 * component as its dependencies. All of these builders, together with the externally supplied
 * ones, are merged into one unqualified Set<FragmentBuilder<*>> multibinding.
 */
package com.alnetor.library.ui.container.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.dagger2.PerScreen
import com.alnetor.library.di.qualifiers.ExternalFragmentBuilders
import com.alnetor.library.ui.collection.di.CollectionBuilder
import com.alnetor.library.ui.favorites.container.di.FavoritesContainerBuilder
import com.alnetor.library.ui.filters.di.FiltersBuilder
import com.alnetor.library.ui.history.container.di.HistoryContainerBuilder
import com.alnetor.library.ui.main.di.LibraryMainBuilder
import com.alnetor.library.ui.preview.di.MaterialPreviewBuilder
import com.alnetor.library.ui.search.container.di.SearchContainerBuilder
import com.alnetor.library.ui.simplesearch.di.SimpleSearchBuilder
import com.alnetor.navigation.EwaRouter
import com.alnetor.navigation.FlowRouter
import com.alnetor.share.ui.factory.ShareDialogBuilder
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet
import kotlin.jvm.JvmStatic

@Module
internal abstract class LibraryContainerModule {

    @dagger.Module
    companion object {
        /**
         * Scoped so exactly one Cicerone exists per component, and the router and navigator holder
         * below both derive from it. Without the scope each would get its own Cicerone, and
         * commands sent to the router would never reach the navigator set on the holder.
         */
        @PerScreen
        @Provides
        @JvmStatic
        fun provideCicerone(router: EwaRouter): Cicerone<FlowRouter> =
            Cicerone.create(FlowRouter(router))

        /**
         * Returns the same FlowRouter for the component's lifetime, since it reads it from the
         * scoped Cicerone.
         */
        @PerScreen
        @Provides
        @JvmStatic
        fun provideRouter(cicerone: Cicerone<FlowRouter>): FlowRouter =
            cicerone.router

        /**
         * Whatever navigator is set on this holder executes the commands issued through the router
         * from provideRouter.
         */
        @PerScreen
        @Provides
        @JvmStatic
        fun provideNavigatorHolder(cicerone: Cicerone<FlowRouter>): NavigatorHolder =
            cicerone.getNavigatorHolder()

        @PerScreen
        @Provides
        @IntoSet
        @JvmStatic
        fun provideLibraryMainBuilder(component: LibraryContainerComponent): FragmentBuilder<*> =
            LibraryMainBuilder(component)

        @PerScreen
        @Provides
        @IntoSet
        @JvmStatic
        fun provideMaterialPreviewBuilder(component: LibraryContainerComponent): FragmentBuilder<*> =
            MaterialPreviewBuilder(component)

        @PerScreen
        @Provides
        @IntoSet
        @JvmStatic
        fun provideCollectionBuilder(component: LibraryContainerComponent): FragmentBuilder<*> =
            CollectionBuilder(component)

        @PerScreen
        @Provides
        @IntoSet
        @JvmStatic
        fun provideFavoritesContainerBuilder(component: LibraryContainerComponent): FragmentBuilder<*> =
            FavoritesContainerBuilder(component)

        @PerScreen
        @Provides
        @IntoSet
        @JvmStatic
        fun provideFiltersBuilder(component: LibraryContainerComponent): FragmentBuilder<*> =
            FiltersBuilder(component)

        @PerScreen
        @Provides
        @IntoSet
        @JvmStatic
        fun provideHistoryContainerBuilder(component: LibraryContainerComponent): FragmentBuilder<*> =
            HistoryContainerBuilder(component)

        @PerScreen
        @Provides
        @IntoSet
        @JvmStatic
        fun provideSearchContainerBuilder(component: LibraryContainerComponent): FragmentBuilder<*> =
            SearchContainerBuilder(component)

        @PerScreen
        @Provides
        @IntoSet
        @JvmStatic
        fun provideSimpleSearchBuilder(component: LibraryContainerComponent): FragmentBuilder<*> =
            SimpleSearchBuilder(component)

        /**
         * ShareDialogBuilder relies on the component's ShareDependencies implementation, which the
         * component gets from LibraryContainerComponent extending that interface.
         */
        @PerScreen
        @Provides
        @IntoSet
        @JvmStatic
        fun provideShareDialogBuilder(component: LibraryContainerComponent): FragmentBuilder<*> =
            ShareDialogBuilder(component)

        // Adds the externally supplied builders to this screen's builder set
        @PerScreen
        @Provides
        @ElementsIntoSet
        @JvmStatic
        fun provideExternalFragmentBuilders(
            @ExternalFragmentBuilders externalBuilders: Set<@JvmSuppressWildcards FragmentBuilder<*>>
        ): Set<@JvmSuppressWildcards FragmentBuilder<*>> = externalBuilders
    }
}
