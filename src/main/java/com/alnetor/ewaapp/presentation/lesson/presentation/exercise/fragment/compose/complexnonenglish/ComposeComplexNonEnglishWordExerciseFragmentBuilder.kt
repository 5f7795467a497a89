/*
 * Builds the complex non-English word composing fragment. The dependencies object passed to the
 * constructor is kept and handed to every fragment that build creates, and the fragment uses it to
 * create its own injecting component.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di.ComposeComplexNonEnglishDependencies

class ComposeComplexNonEnglishWordExerciseFragmentBuilder(
    private val dependencies: ComposeComplexNonEnglishDependencies
): FragmentBuilder<ComposeComplexNonEnglishWordExerciseFragment>(ComposeComplexNonEnglishWordExerciseFragment::class) {
    override fun build(): ComposeComplexNonEnglishWordExerciseFragment {
        return ComposeComplexNonEnglishWordExerciseFragment(dependencies)
    }
}
