/*
 * Supplies the choose-by-video exercise screen: every build call returns a fresh fragment created
 * with no arguments.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.byvideo

import com.alnetor.arch.base.FragmentBuilder

class ChooseByVideoExerciseFragmentBuilder: FragmentBuilder<ChooseByVideoExerciseFragment>(ChooseByVideoExerciseFragment::class) {
    override fun build(): ChooseByVideoExerciseFragment {
        return ChooseByVideoExerciseFragment()
    }
}
