/*
 * Dagger component that builds a graph from a ComposeWordComplexDependencies instance and fills
 * the injected fields of ComposeWordComplexExerciseFragment.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.di

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.ComposeWordComplexExerciseFragment

import dagger.Component

@Component(dependencies = [ComposeWordComplexDependencies::class])
@ComposeWordComplexScope
interface ComposeWordComplexComponent {
    fun inject(fragment: ComposeWordComplexExerciseFragment)

    @Component.Factory
    interface Factory {
        // The dependencies object is required, because this component declares no modules.
        fun create(dependencies: ComposeWordComplexDependencies): ComposeWordComplexComponent
    }
}
