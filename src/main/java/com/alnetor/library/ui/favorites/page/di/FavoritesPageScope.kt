/*
 * Dagger scope giving one instance per favorites page component, such as the transformer.
 */
package com.alnetor.library.ui.favorites.page.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FavoritesPageScope
