/*
 * Scope annotation tying bindings to one CoursesViewComponent instance's lifetime.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CoursesViewScope
