/*
 * Builds CollectionFragment for the FragmentBuilder base, which is keyed by the CollectionFragment
 * class.
 */
package com.alnetor.library.ui.collection.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.library.ui.collection.CollectionFragment

/**
 * Passes the dependencies to the fragment constructor unchanged.
 */
class CollectionBuilder(
    private val dependencies: CollectionDependencies
) : FragmentBuilder<CollectionFragment>(CollectionFragment::class) {

    /**
     * Each call returns a new fragment, and all of them share the one dependencies object.
     */
    override fun build(): CollectionFragment {
        return CollectionFragment(
            dependencies = dependencies
        )
    }
}
