/*
 * Creates the library main fragment and passes it the dependencies given to this builder; the base
 * builder receives the fragment's class.
 */
package com.alnetor.library.ui.main.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.library.ui.main.LibraryMainFragment

class LibraryMainBuilder(
    private val dependencies: LibraryMainDependencies
) : FragmentBuilder<LibraryMainFragment>(LibraryMainFragment::class) {

    override fun build(): LibraryMainFragment {
        return LibraryMainFragment(
            dependencies = dependencies
        )
    }
}
