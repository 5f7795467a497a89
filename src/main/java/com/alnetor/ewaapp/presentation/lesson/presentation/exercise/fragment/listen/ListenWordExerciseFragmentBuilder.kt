/*
 * Builds a ListenWordExerciseFragment from the dependencies given at construction and registers
 * the fragment's class with the FragmentBuilder base.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.di.ListenWordDependencies

class ListenWordExerciseFragmentBuilder(
    private val dependencies: ListenWordDependencies
) : FragmentBuilder<ListenWordExerciseFragment>(ListenWordExerciseFragment::class) {
    /**
     * Each call creates a new fragment that shares the same dependencies object.
     */
    override fun build() = ListenWordExerciseFragment(dependencies)
}
