/*
 * Builds the simple search fragment for the base builder, keyed by its class, by passing the
 * dependencies to its constructor.
 */
package com.alnetor.library.ui.simplesearch.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.library.ui.simplesearch.SimpleSearchFragment

class SimpleSearchBuilder(
    private val dependencies: SimpleSearchDependencies
) : FragmentBuilder<SimpleSearchFragment>(SimpleSearchFragment::class) {
    override fun build(): SimpleSearchFragment {
        return SimpleSearchFragment(dependencies)
    }
}
