/*
 * Dagger scope tying scoped bindings to one library main component instance.
 */
package com.alnetor.library.ui.main.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LibraryMainScope
