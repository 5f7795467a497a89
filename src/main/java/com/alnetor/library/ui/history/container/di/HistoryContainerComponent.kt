/*
 * Dagger component for the container screen. Its factory takes the outer dependencies, it injects
 * the fragment, and because it extends HistoryPageDependencies it can serve page screens.
 */
package com.alnetor.library.ui.history.container.di

import com.alnetor.library.ui.history.container.HistoryContainerFragment
import com.alnetor.library.ui.history.page.di.HistoryPageDependencies
import dagger.Component

@HistoryContainerScope
@Component(
    dependencies = [HistoryContainerDependencies::class],
    modules = [HistoryContainerModule::class]
)
interface HistoryContainerComponent: HistoryPageDependencies {
    @Component.Factory
    interface Factory {
        fun create(
            dependencies: HistoryContainerDependencies
        ): HistoryContainerComponent
    }

    fun inject(fragment: HistoryContainerFragment)
}
