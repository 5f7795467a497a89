/*
 * Creates ComposeWordSimpleExerciseFragment instances, handing each one the dependencies this
 * builder was constructed with.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.di.ComposeWordSimpleDependencies

class ComposeWordSimpleExerciseFragmentBuilder(private val dependencies: ComposeWordSimpleDependencies) :
    FragmentBuilder<ComposeWordSimpleExerciseFragment>(
        ComposeWordSimpleExerciseFragment::class
    ) {
    /**
     * Passes the dependencies through the constructor, so every fragment built here shares the
     * same ComposeWordSimpleDependencies object.
     */
    override fun build(): ComposeWordSimpleExerciseFragment {
        return ComposeWordSimpleExerciseFragment(dependencies)
    }
}
