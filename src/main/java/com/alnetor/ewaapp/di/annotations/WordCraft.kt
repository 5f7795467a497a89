/*
 * Runtime-retained qualifier that tells apart Dagger bindings of the same type.
 */
package com.alnetor.ewaapp.di.annotations

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WordCraft
