/*
 * Creates ComposeWordComplexExerciseFragment instances, handing each one the dependencies this
 * builder was constructed with.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.di.ComposeWordComplexDependencies

class ComposeWordComplexExerciseFragmentBuilder(private val dependencies: ComposeWordComplexDependencies) :
    FragmentBuilder<ComposeWordComplexExerciseFragment>(
        ComposeWordComplexExerciseFragment::class
    ) {
    /**
     * Passes the dependencies through the constructor, so every fragment built here shares the
     * same ComposeWordComplexDependencies object.
     */
    override fun build(): ComposeWordComplexExerciseFragment {
        return ComposeWordComplexExerciseFragment(dependencies)
    }
}
