/*
 * Custom javax.inject scope annotation, kept at runtime, for activity-level bindings.
 */
package com.alnetor.ewaapp.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
