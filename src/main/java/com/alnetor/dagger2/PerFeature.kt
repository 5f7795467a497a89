/*
 * A runtime-retained javax.inject scope: annotated bindings keep one instance per scoped
 * component.
 */
package com.alnetor.dagger2

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFeature
