/*
 * Empty Dagger module, so the container component adds no bindings itself.
 */
package com.alnetor.library.ui.favorites.container.di

import dagger.Module

@Module
object FavoritesContainerModule
