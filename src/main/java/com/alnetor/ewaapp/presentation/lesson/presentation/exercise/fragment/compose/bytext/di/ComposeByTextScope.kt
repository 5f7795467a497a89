/*
 * Dagger scope for bindings that live as long as one compose-by-text component.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeByTextScope
