/*
 * Supplies the choose-by-image exercise screen: every build call returns a fresh fragment created
 * with no arguments.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.byimage

import com.alnetor.arch.base.FragmentBuilder

class ChooseByImageExerciseFragmentBuilder: FragmentBuilder<ChooseByImageExerciseFragment>(ChooseByImageExerciseFragment::class) {
    override fun build(): ChooseByImageExerciseFragment {
        return ChooseByImageExerciseFragment()
    }
}
