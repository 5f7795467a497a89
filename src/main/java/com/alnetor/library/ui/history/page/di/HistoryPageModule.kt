/*
 * Declares no bindings; the page's objects come from @Inject constructors, bound instances and
 * dependencies.
 */
package com.alnetor.library.ui.history.page.di

import dagger.Module

@Module
object HistoryPageModule {

}
