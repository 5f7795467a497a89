/*
 * Dagger component that builds a graph from a ComposeSimpleNonEnglishDependencies instance and
 * fills the injected fields of ComposeSimpleNonEnglishWordExerciseFragment.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.di

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.ComposeSimpleNonEnglishWordExerciseFragment

import dagger.Component

@Component(dependencies = [ComposeSimpleNonEnglishDependencies::class])
@ComposeSimpleNonEnglishScope
interface ComposeSimpleNonEnglishComponent {
    fun inject(fragment: ComposeSimpleNonEnglishWordExerciseFragment)

    @Component.Factory
    interface Factory {
        // The dependencies object is required, because the component declares no modules and takes
        // its outside bindings from it.
        fun create(dependencies: ComposeSimpleNonEnglishDependencies): ComposeSimpleNonEnglishComponent
    }
}
