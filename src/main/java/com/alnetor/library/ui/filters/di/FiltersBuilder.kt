/*
 * Makes the filters screen for a FragmentBuilder keyed to FiltersFragment, constructing a new
 * fragment on every build() call from the one FiltersDependencies the builder keeps.
 */
package com.alnetor.library.ui.filters.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.library.ui.filters.FiltersFragment

/**
 * Passes the dependencies to the fragment constructor unchanged.
 */
class FiltersBuilder(
    private val dependencies: FiltersDependencies
) : FragmentBuilder<FiltersFragment>(FiltersFragment::class) {

    override fun build(): FiltersFragment {
        return FiltersFragment(
            dependencies = dependencies
        )
    }
}
