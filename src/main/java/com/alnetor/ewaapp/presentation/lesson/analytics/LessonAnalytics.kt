/*
 * Declares the lesson analytics events for loading, results screen actions, sharing and
 * per-exercise interactions. LessonAnalyticsImpl implements each one by logging a single event
 * through EventsLogger.
 */
package com.alnetor.ewaapp.presentation.lesson.analytics

import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise

interface LessonAnalytics {
    fun lessonVisited()
    fun lessonLoad(lessonId: String)
    /**
     * Both values may be null, and they are forwarded unchanged into the logged event.
     */
    fun lessonLoadError(message: String?, code: Int?)

    fun lessonResultsVisited()
    fun lessonResultsSent(lessonId: String, starsEarned: Int)
    fun lessonResultsBackTapped()
    fun lessonResultsLearnTapped()
    fun lessonResultsRetryTapped()

    fun showShareOnExplanation(lessonId: String)
    fun shareTappedOnExplanation(lessonId: String)
    fun shareTapped(lessonId: String)
    fun shareHintVisited(lessonId: String)

    /**
     * In LessonAnalyticsImpl, the exercise's id and type go into each of these events.
     */
    fun exerciseVisited(exercise: Exercise)
    fun correctAnswerChose(exercise: Exercise)
    fun incorrectAnswerChose(exercise: Exercise)
    fun hintTapped(exercise: Exercise)
    fun playExercise(exercise: Exercise)
    fun playExerciseSlowly(exercise: Exercise)

    fun flipCardTapped(exercise: Exercise)
}
