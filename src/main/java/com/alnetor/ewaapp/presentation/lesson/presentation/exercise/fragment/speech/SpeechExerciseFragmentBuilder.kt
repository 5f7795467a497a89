/*
 * Creates a SpeechExerciseFragment with no arguments and registers its class with the
 * FragmentBuilder base.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.speech

import com.alnetor.arch.base.FragmentBuilder

class SpeechExerciseFragmentBuilder : FragmentBuilder<SpeechExerciseFragment>(SpeechExerciseFragment::class) {
    override fun build(): SpeechExerciseFragment = SpeechExerciseFragment()
}
