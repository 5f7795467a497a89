/*
 * Scope marking the favorites container component, retained at runtime.
 */
package com.alnetor.library.ui.favorites.container.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FavoritesContainerScope
