/*
 * Extends the simple non-English word composing exercise into a complex variant. It injects itself
 * through its own Dagger component and swaps in a layout that has a translation text view. That
 * view is filled from the exercise text, and the variants are derived from the correct answer
 * alone.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di.ComposeComplexNonEnglishDependencies
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.di.DaggerComposeComplexNonEnglishComponent
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.ComposeSimpleNonEnglishWordExerciseFragment

class ComposeComplexNonEnglishWordExerciseFragment(
    private val dependencies: ComposeComplexNonEnglishDependencies
): ComposeSimpleNonEnglishWordExerciseFragment(dependencies) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are already set when the
        // parent's onCreate runs.
        DaggerComposeComplexNonEnglishComponent.factory().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val translation = view.findViewById<TextView>(R.id.compose_translation_text_view)
        // If mExercise is null, the text is set to null and the view shows nothing.
        translation.text = mExercise?.text

    }


    override fun makeVariants() {
        // Variants come only from correctAnswer, passed to the inherited processVariants.
        processVariants(correctAnswer)
    }

    /**
     * This layout must contain compose_translation_text_view, or onViewCreated fails when it
     * dereferences the lookup result.
     */
    override fun getLayout() = R.layout.compose_non_english_word_complex_exercise_fragment
}
