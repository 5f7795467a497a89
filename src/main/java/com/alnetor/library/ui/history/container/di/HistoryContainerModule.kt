/*
 * Empty Dagger module: the component adds no bindings beyond its dependencies and injectable
 * constructors.
 */
package com.alnetor.library.ui.history.container.di

@dagger.Module
object HistoryContainerModule {
}
