/*
 * Turns each LessonAnalytics call into one LessonAnalyticsEvent and passes it straight to
 * EventsLogger.trackEvent. The class holds no state besides the logger, so calls can come in any
 * order, and a repeated call is logged again. Exercise events carry the exercise's id and type.
 * Visits and both audio taps choose the Explain or Learn event variant from the type, while the
 * other exercise events always use a fixed variant.
 */
package com.alnetor.ewaapp.presentation.lesson.analytics

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.presentation.lesson.data.model.Exercise

import javax.inject.Inject

/**
 * Built by the injector, which supplies the EventsLogger that every method writes to.
 */
class LessonAnalyticsImpl @Inject constructor(
    private val eventsLogger: EventsLogger
) : LessonAnalytics {

    override fun lessonVisited() {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Lesson.Visited())
    }

    override fun lessonLoad(lessonId: String) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Lesson.Load(lessonId))
    }

    /**
     * A null message or code is not replaced, so LoadError receives exactly what the caller
     * passed.
     */
    override fun lessonLoadError(message: String?, code: Int?) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Lesson.LoadError(message, code))
    }

    /**
     * Results screen events come from the LessonResults group, while the share events below belong
     * to the Lesson group.
     */
    override fun lessonResultsVisited() {
        eventsLogger.trackEvent(LessonAnalyticsEvent.LessonResults.LessonResultsVisited())
    }

    override fun lessonResultsSent(lessonId: String, starsEarned: Int) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.LessonResults.LessonResultsSent(lessonId, starsEarned))
    }

    override fun lessonResultsBackTapped() {
        eventsLogger.trackEvent(LessonAnalyticsEvent.LessonResults.LessonResultsBackTapped())
    }

    override fun lessonResultsLearnTapped() {
        eventsLogger.trackEvent(LessonAnalyticsEvent.LessonResults.LessonResultsLearnTapped())
    }

    override fun lessonResultsRetryTapped() {
        eventsLogger.trackEvent(LessonAnalyticsEvent.LessonResults.LessonResultsRetryTapped())
    }

    override fun showShareOnExplanation(lessonId: String) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Lesson.ShowShareOnExplanation(lessonId))
    }

    override fun shareTappedOnExplanation(lessonId: String) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Lesson.ShareTappedOnExplanation(lessonId))
    }

    override fun shareTapped(lessonId: String) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Lesson.ShareTapped(lessonId))
    }

    override fun shareHintVisited(lessonId: String) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Lesson.ShareHintVisited(lessonId))
    }

    override fun exerciseVisited(exercise: Exercise) {
        eventsLogger.trackEvent(
            if (exercise.type.startsWith("explain", ignoreCase = true)) {
                LessonAnalyticsEvent.Exercise.Explain.Visited(exercise.id, exercise.type)
            } else {
                LessonAnalyticsEvent.Exercise.Learn.Visited(exercise.id, exercise.type)
            })
    }

    /**
     * There is no type check here, so every answer is logged as a Learn.Answer event whatever the
     * exercise type.
     */
    override fun correctAnswerChose(exercise: Exercise) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Exercise.Learn.Answer.Correct(exercise.id, exercise.type))
    }

    override fun incorrectAnswerChose(exercise: Exercise) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Exercise.Learn.Answer.Incorrect(exercise.id, exercise.type))
    }

    /**
     * Also always a Learn event, with no routing by type.
     */
    override fun hintTapped(exercise: Exercise) {
        eventsLogger.trackEvent(LessonAnalyticsEvent.Exercise.Learn.HintTapped(exercise.id, exercise.type))
    }

    override fun playExercise(exercise: Exercise) {
        eventsLogger.trackEvent(
            if (exercise.type.startsWith("explain", ignoreCase = true)) {
                LessonAnalyticsEvent.Exercise.Explain.SpeakTapped(exercise.id, exercise.type)
            } else {
                LessonAnalyticsEvent.Exercise.Learn.SpeakTapped(exercise.id, exercise.type)
            }
        )
    }

    override fun playExerciseSlowly(exercise: Exercise) {
        eventsLogger.trackEvent(
            if (exercise.type.startsWith("explain", ignoreCase = true)) {
                LessonAnalyticsEvent.Exercise.Explain.SpeakSlowTapped(exercise.id, exercise.type)
            } else {
                LessonAnalyticsEvent.Exercise.Learn.SpeakSlowTapped(exercise.id, exercise.type)
            }
        )
    }

    override fun flipCardTapped(exercise: Exercise) {
        // Always an Explain event, even for an exercise whose type lacks the "explain" prefix.
        eventsLogger.trackEvent(LessonAnalyticsEvent.Exercise.Explain.FlipCardTapped(exercise.id, exercise.type))
    }
}
