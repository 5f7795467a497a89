/*
 * Runtime-retained Dagger scope annotation, named for memento network objects.
 */
package com.alnetor.memento.di

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class MementoNetworkScope
