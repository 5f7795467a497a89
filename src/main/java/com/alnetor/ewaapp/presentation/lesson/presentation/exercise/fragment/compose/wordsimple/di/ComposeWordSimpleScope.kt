/*
 * Custom javax.inject scope that ties scoped bindings to one ComposeWordSimpleComponent instance.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeWordSimpleScope
