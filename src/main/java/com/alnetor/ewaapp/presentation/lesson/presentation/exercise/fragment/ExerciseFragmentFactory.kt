/*
 * Maps lesson content to the fragment class that should display it, paired with that fragment's
 * argument Bundle, and leaves instantiation to the caller. Sections are chosen by Kotlin type, and
 * exercises by their string type field. For the "composeWord" type, the user's active profile and
 * the exercise's composeWordType together pick one of four fragments. An unrecognised exercise
 * type yields null rather than a default screen.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alnetor.ewa_core.domain.User
import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeNonEnglishWordExercise
import com.alnetor.ewaapp.presentation.lesson.data.model.ComposeWordTypeExercise
import com.alnetor.ewaapp.presentation.lesson.data.model.DialogSection
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise
import com.alnetor.ewaapp.presentation.lesson.data.model.Section
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.byimage.ChooseByImageExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.bytext.ChooseByTextExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.choose.byvideo.ChooseByVideoExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.bytext.ComposeByTextExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.byvideo.ComposeByVideoExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.complexnonenglish.ComposeComplexNonEnglishWordExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.pairs.ComposePairsExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.simplenonenglish.ComposeSimpleNonEnglishWordExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordcomplex.ComposeWordComplexExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.compose.wordsimple.ComposeWordSimpleExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.v2.ExplainSectionFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.listen.ListenWordExerciseFragment
import com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.speech.SpeechExerciseFragment
import com.alnetor.extensions.empty

/**
 * The user is read only in the "composeWord" branch, to tell the English profile from others.
 */
class ExerciseFragmentFactory constructor(
    private val user: User
) {

    /**
     * A DialogSection opens DialogExerciseFragment with arguments for its first exercise only.
     * first() throws NoSuchElementException when that list is empty. Every other section type goes
     * to ExplainSectionFragment with the whole section stored under SECTION. bundleOf throws
     * IllegalArgumentException at runtime if the section's class is a type a Bundle cannot hold.
     */
    fun create(section: Section): Pair<Class<out Fragment>, Bundle> {
        return when (section) {
            is DialogSection -> {
                val exercisesList = section.exercises
                DialogExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                    exercisesList.first()
                )
            }
            else -> ExplainSectionFragment::class.java to bundleOf(
                SECTION to section
            )
        }
    }

    /**
     * Matching is on exact, case-sensitive strings. For example, "ChooseByImage" falls through to
     * null, so callers must handle a null result.
     */
    fun create(exercise: Exercise): Pair<Class<out Fragment>, Bundle>? {
        return when (exercise.type) {
            "chooseByImage" -> ChooseByImageExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                exercise
            )
            "chooseAnswerByText" -> ChooseByTextExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                exercise
            )
            "chooseByVideo" -> ChooseByVideoExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                exercise
            )
            "composeWord" -> {
                // Only these two exercise classes carry composeWordType. Any other class reaching
                // this branch gets String.empty and is routed by that value in the comparisons
                // below.
                val composeWordType = when (exercise) {
                    is ComposeWordTypeExercise -> exercise.composeWordType
                    is ComposeNonEnglishWordExercise -> exercise.composeWordType
                    else -> String.empty
                }
                // The English profile uses the ComposeWord* fragments, and any other profile uses
                // the NonEnglish ones. For example, with activeProfile equal to
                // SupportedLanguages.EN.code and type "compose_word_simple_type", the result is
                // ComposeWordSimpleExerciseFragment. A non-English profile with any other type
                // gets ComposeComplexNonEnglishWordExerciseFragment.
                when (user.activeProfile == SupportedLanguages.EN.code) {
                    true ->
                        when (composeWordType == "compose_word_simple_type") {
                            // Only the exact "compose_word_simple_type" picks the simple variant,
                            // and any other value means complex.
                            true ->
                                ComposeWordSimpleExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                                    exercise
                                )
                            else ->
                                ComposeWordComplexExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                                    exercise
                                )
                        }
                    else ->
                        when (composeWordType == "compose_word_simple_type") {
                            // This is the same simple/complex split as the English branch, applied
                            // to the non-English fragments.
                            true ->
                                ComposeSimpleNonEnglishWordExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                                    exercise
                                )
                            else ->
                                ComposeComplexNonEnglishWordExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                                    exercise
                                )
                        }
                }
            }
            "composePairs" -> ComposePairsExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                exercise
            )
            "composePhraseByText" -> ComposeByTextExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                exercise
            )
            "composePhraseByVideo" -> ComposeByVideoExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                exercise
            )
            "speechExercise" -> SpeechExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                exercise
            )
            "listenWord" -> ListenWordExerciseFragment::class.java to BaseExerciseFragment.createArguments(
                exercise
            )
            else -> null
        }
    }

    companion object {
        /**
         * This key is private here, so any reader of the section from the arguments has to use the
         * same literal string.
         */
        private const val SECTION: String = "extra_section"
    }
}
