/*
 * Runtime-retained Dagger scope annotation carried by ComposeComplexNonEnglishComponent.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeComplexNonEnglishScope
