/*
 * Empty Dagger module listed by the favorites page component; it contributes no bindings.
 */
package com.alnetor.library.ui.favorites.page.di

import dagger.Module

@Module
object FavoritesPageModule {

}
