/*
 * Dagger component that builds a graph from a ComposeWordSimpleDependencies instance and fills the
 * injected fields of ComposeWordSimpleExerciseFragment.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.ComposeWordSimpleExerciseFragment

import dagger.Component

@Component(dependencies = [ComposeWordSimpleDependencies::class])
@ComposeWordSimpleScope
interface ComposeWordSimpleComponent {
    fun inject(fragment: ComposeWordSimpleExerciseFragment)

    @Component.Factory
    interface Factory {
        // The dependencies object is required, because this component declares no modules.
        fun create(dependencies: ComposeWordSimpleDependencies): ComposeWordSimpleComponent
    }
}
