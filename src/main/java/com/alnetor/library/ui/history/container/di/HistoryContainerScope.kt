/*
 * Gives one instance of each binding carrying this scope per container component.
 */
package com.alnetor.library.ui.history.container.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HistoryContainerScope
