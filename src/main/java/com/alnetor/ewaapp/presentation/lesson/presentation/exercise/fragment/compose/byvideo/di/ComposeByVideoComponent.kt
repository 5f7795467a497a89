/*
 * Declares the Dagger component that injects the compose-by-video fragment, drawing its bindings
 * from the provision methods of ComposeByVideoDependencies.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.di

import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.ComposeByVideoExerciseFragment

import dagger.Component

@ComposeByVideoScope
@Component(
    dependencies = [ComposeByVideoDependencies::class]
)
interface ComposeByVideoComponent {

    fun inject(fragment: ComposeByVideoExerciseFragment)

    @Component.Factory
    interface Factory {
        // Callers build the component here and must pass a dependencies instance.
        fun create(dependencies: ComposeByVideoDependencies): ComposeByVideoComponent
    }
}
