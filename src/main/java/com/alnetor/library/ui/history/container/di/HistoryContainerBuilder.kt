/*
 * Creates the history container fragment by passing its dependencies straight to the constructor,
 * and hands the fragment class to the base builder.
 */
package com.alnetor.library.ui.history.container.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.library.ui.history.container.HistoryContainerFragment

class HistoryContainerBuilder(
    private val dependencies: HistoryContainerDependencies
): FragmentBuilder<HistoryContainerFragment>(HistoryContainerFragment::class) {

    override fun build(): HistoryContainerFragment {
        return HistoryContainerFragment(dependencies = dependencies)
    }
}
