/*
 * Custom javax.inject scope that ties scoped bindings to one ComposeWordComplexComponent instance.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeWordComplexScope
