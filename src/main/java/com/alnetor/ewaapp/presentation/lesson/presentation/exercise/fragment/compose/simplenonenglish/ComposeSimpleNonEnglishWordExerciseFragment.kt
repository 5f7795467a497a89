package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish

import android.os.Bundle
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeNonEnglishWordExercise
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.ComposeWordTypeExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.di.DaggerComposeSimpleNonEnglishComponent
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.di.ComposeSimpleNonEnglishDependencies

/**
 * Compose-word exercise for learning languages other than English: the word is composed from its
 * letters and the extra blocks, inside the exercise text.
 */
open class ComposeSimpleNonEnglishWordExerciseFragment(
    private val dependencies: ComposeSimpleNonEnglishDependencies
) : ComposeWordTypeExerciseFragment<ComposeNonEnglishWordExercise>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject before super.onCreate, as the other compose fragments do.
        DaggerComposeSimpleNonEnglishComponent.factory().create(dependencies).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getExtraBlocks(): String? = mExercise?.extraBlocks

    override fun getLayout() = R.layout.compose_word_exercise_fragment
}
