/*
 * Dagger component for the search container. Its factory takes a SearchContainerDependencies
 * instance and it injects the fragment. Because it extends SearchPageDependencies, it must supply
 * every provision that interface declares from this graph.
 */
package com.alnetor.library.ui.search.container.di

import com.alnetor.library.ui.search.container.SearchContainerFragment
import com.alnetor.library.ui.search.page.di.SearchPageDependencies
import dagger.Component

@SearchContainerScope
@Component(
    dependencies = [SearchContainerDependencies::class],
    modules = [SearchContainerModule::class]
)
interface SearchContainerComponent : SearchPageDependencies {

    fun inject(fragment: SearchContainerFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: SearchContainerDependencies): SearchContainerComponent
    }
}
