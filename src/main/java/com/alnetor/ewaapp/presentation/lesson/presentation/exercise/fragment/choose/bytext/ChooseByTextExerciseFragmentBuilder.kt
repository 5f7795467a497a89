/*
 * Supplies the choose-by-text exercise screen: every build call returns a fresh fragment created
 * with no arguments.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.bytext

import com.alnetor.arch.base.FragmentBuilder

class ChooseByTextExerciseFragmentBuilder: FragmentBuilder<ChooseByTextExerciseFragment>(ChooseByTextExerciseFragment::class) {
    override fun build(): ChooseByTextExerciseFragment {
        return ChooseByTextExerciseFragment()
    }
}
