/*
 * Declares the Dagger component that injects the compose-by-text fragment, drawing its bindings
 * from the provision methods of ComposeByTextDependencies.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.ComposeByTextExerciseFragment

import dagger.Component

@ComposeByTextScope
@Component(
    dependencies = [ComposeByTextDependencies::class]
)
interface ComposeByTextComponent {

    fun inject(fragment: ComposeByTextExerciseFragment)

    @Component.Factory
    interface Factory {
        // Callers build the component here and must pass a dependencies instance.
        fun create(dependencies: ComposeByTextDependencies): ComposeByTextComponent
    }
}
