/*
 * Creates ComposePairsExerciseFragment through its no-argument constructor; the fragment needs no
 * injected dependencies.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.pairs

import com.alnetor.arch.base.FragmentBuilder

class ComposePairsExerciseFragmentBuilder :
    FragmentBuilder<ComposePairsExerciseFragment>(ComposePairsExerciseFragment::class) {
    override fun build(): ComposePairsExerciseFragment {
        return ComposePairsExerciseFragment()
    }
}
