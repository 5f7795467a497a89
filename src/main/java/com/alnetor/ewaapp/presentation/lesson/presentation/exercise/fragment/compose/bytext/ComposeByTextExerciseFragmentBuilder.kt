/*
 * Builds the compose-by-text exercise fragment; the dependencies object given to the constructor
 * is kept and passed unchanged to every fragment that build creates.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.di.ComposeByTextDependencies

class ComposeByTextExerciseFragmentBuilder(
    private val dependencies: ComposeByTextDependencies
) : FragmentBuilder<ComposeByTextExerciseFragment>(ComposeByTextExerciseFragment::class) {
    override fun build(): ComposeByTextExerciseFragment {
        return ComposeByTextExerciseFragment(dependencies)
    }
}
