/*
 * Scope annotation that ties scoped bindings to one SearchContainerComponent instance.
 */
package com.alnetor.library.ui.search.container.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class SearchContainerScope
