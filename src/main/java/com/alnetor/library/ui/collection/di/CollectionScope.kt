/*
 * Dagger scope that gives annotated classes one instance per CollectionComponent.
 */
package com.alnetor.library.ui.collection.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CollectionScope
