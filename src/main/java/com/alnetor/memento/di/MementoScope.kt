/*
 * Runtime-retained Dagger scope that ties bindings to one memento component instance.
 */
package com.alnetor.memento.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MementoScope
