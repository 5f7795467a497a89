/*
 * Defines a Dagger scope annotation that marks the listen-word component.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di

import javax.inject.Scope

@Scope
annotation class ListenWordScope
