/*
 * Builds the compose-by-video exercise fragment; the dependencies object given to the constructor
 * is kept and passed unchanged to every fragment that build creates.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.di.ComposeByVideoDependencies

class ComposeByVideoExerciseFragmentBuilder(
    private val dependencies: ComposeByVideoDependencies
) : FragmentBuilder<ComposeByVideoExerciseFragment>(ComposeByVideoExerciseFragment::class) {
    override fun build(): ComposeByVideoExerciseFragment {
        return ComposeByVideoExerciseFragment(dependencies)
    }
}
