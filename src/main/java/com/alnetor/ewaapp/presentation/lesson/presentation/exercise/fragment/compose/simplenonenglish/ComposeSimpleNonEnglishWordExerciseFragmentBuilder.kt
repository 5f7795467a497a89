/*
 * Builds the simple non-English word fragment and passes the dependencies it holds to each new
 * instance. The fragment uses them in onCreate to build its Dagger component and inject itself
 * before super.onCreate.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.di.ComposeSimpleNonEnglishDependencies

class ComposeSimpleNonEnglishWordExerciseFragmentBuilder(
    private val dependencies: ComposeSimpleNonEnglishDependencies
) : FragmentBuilder<ComposeSimpleNonEnglishWordExerciseFragment>(ComposeSimpleNonEnglishWordExerciseFragment::class) {
    override fun build(): ComposeSimpleNonEnglishWordExerciseFragment {
        return ComposeSimpleNonEnglishWordExerciseFragment(dependencies)
    }
}
