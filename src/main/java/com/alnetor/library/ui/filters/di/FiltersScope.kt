/*
 * Scope annotation that gives one instance per filters component, as the transformer uses.
 */
package com.alnetor.library.ui.filters.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FiltersScope
