/*
 * Builds the search container fragment by passing the dependencies it was given straight into the
 * fragment's constructor, for the FragmentBuilder base.
 */
package com.alnetor.library.ui.search.container.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.library.ui.search.container.SearchContainerFragment

class SearchContainerBuilder(
    private val dependencies: SearchContainerDependencies
) : FragmentBuilder<SearchContainerFragment>(SearchContainerFragment::class) {

    override fun build(): SearchContainerFragment {
        return SearchContainerFragment(dependencies)
    }
}
