/*
 * Defines the screen-scoped Dagger graph for the library container. It is built from a
 * LibraryContainerDependencies instance plus an AndroidTimeCapsule, and it injects
 * LibraryMainContainerFragment. It also serves as the dependency provider for the nested screens,
 * because it implements each of their dependency interfaces.
 */
package com.alnetor.library.ui.container.di

import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.dagger2.PerScreen
import com.alnetor.library.ui.collection.di.CollectionDependencies
import com.alnetor.library.ui.container.LibraryMainContainerFragment
import com.alnetor.library.ui.favorites.container.di.FavoritesContainerDependencies
import com.alnetor.library.ui.filters.di.FiltersDependencies
import com.alnetor.library.ui.history.container.di.HistoryContainerDependencies
import com.alnetor.library.ui.main.di.LibraryMainDependencies
import com.alnetor.library.ui.preview.di.MaterialPreviewDependencies
import com.alnetor.library.ui.search.container.di.SearchContainerDependencies
import com.alnetor.library.ui.simplesearch.di.SimpleSearchDependencies
import com.alnetor.share.di.ShareDependencies
import dagger.BindsInstance
import dagger.Component

@PerScreen
@Component(
    modules = [LibraryContainerModule::class],
    dependencies = [LibraryContainerDependencies::class]
)
/**
 * Every provision method inherited from these interfaces must be satisfiable from this graph, or
 * Dagger fails at compile time. LibraryContainerModule hands this component itself to each nested
 * builder.
 */
internal interface LibraryContainerComponent : LibraryMainDependencies,
    SearchContainerDependencies,
    MaterialPreviewDependencies,
    FavoritesContainerDependencies,
    FiltersDependencies,
    SimpleSearchDependencies,
    HistoryContainerDependencies,
    CollectionDependencies,
    ShareDependencies {

    fun inject(fragment: LibraryMainContainerFragment)

    @Component.Factory
    interface Factory {
        // The time capsule is bound directly as an instance, so anything in the graph can request
        // AndroidTimeCapsule without a module method.
        fun create(
            dependencies: LibraryContainerDependencies,
            @BindsInstance timeCapsule: AndroidTimeCapsule
        ): LibraryContainerComponent
    }
}
