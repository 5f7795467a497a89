/*
 * Declares six callbacks for exercise interactions, such as flipping a card, playing audio, taking
 * a hint or answering, each given the Exercise involved.
 */
package com.alnetor.ewaapp.presentation.lesson.analytics

import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise

interface ExerciseAnalyticsCallback {
    fun flipWordCardTapped(exercise: Exercise)
    fun playExercise(exercise: Exercise)
    fun playExerciseSlowly(exercise: Exercise)
    fun hintTapped(exercise: Exercise)
    fun correctAnswerChosen(exercise: Exercise)
    fun incorrectAnswerChosen(exercise: Exercise)
}
