/*
 * Ties a scoped binding to a single search page component instance.
 */
package com.alnetor.library.ui.search.page.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class SearchPageScope
