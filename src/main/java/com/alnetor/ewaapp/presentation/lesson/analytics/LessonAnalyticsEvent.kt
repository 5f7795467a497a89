/*
 * Defines the lesson analytics events as a sealed tree, so a caller creates one concrete class per
 * thing that happened and the AnalyticEvent base reads names and params from it. Each leaf sets
 * eventName, a single flat name such as "Lesson_Load". The group it sits in sets afEventName and
 * the leaf adds afSubtype, so the same event is also described as a group plus a subtype. Params
 * come from constructor values: a lesson id under content_id, error fields through errorParams,
 * or, for the whole Exercise branch, the exercise id and type set once in Exercise. Leaves that
 * override no params() keep the one AnalyticEvent provides.
 */
package com.alnetor.ewaapp.presentation.lesson.analytics

import com.alnetor.commonanalytic.AnalyticEvent

/**
 * Events of a lesson, its exercises and its results. Every event in a group shares the group's
 * afEventName; afSubtype tells them apart.
 */
sealed class LessonAnalyticsEvent : AnalyticEvent() {

    /**
     * Events of the lesson screen itself, all under afEventName "lesson". Visited here and
     * LessonResults.LessonResultsVisited share the subtype "visited" and differ only by group.
     */
    sealed class Lesson : LessonAnalyticsEvent() {
        override val afEventName: String get() = "lesson"

        class Visited : Lesson() {
            override val eventName: String get() = "Lesson_Visited"
            override val afSubtype: String get() = "visited"
        }

        /**
         * Sends the lesson id as content_id; for example, Load("l1") gives params {content_id=l1}.
         */
        class Load(private val lessonId: String) : Lesson() {
            override val eventName: String get() = "Lesson_Load"
            override val afSubtype: String get() = "load"
            override fun params(): Map<String, Any> = mapOf(CONTENT_ID to lessonId)
        }

        /**
         * Both values may be null, and errorParams drops each missing one. LoadError(null, 404)
         * sends only error_code=404, and LoadError(null, null) sends an empty map.
         */
        class LoadError(private val message: String?, private val code: Int?) : Lesson() {
            override val eventName: String get() = "Lesson_LoadError"
            override val afSubtype: String get() = "loadError"
            override fun params(): Map<String, Any> = errorParams(message, code)
        }

        /**
         * The share events on the explanation screen and the share hint event carry the lesson id
         * the same way Load does.
         */
        class ShowShareOnExplanation(private val lessonId: String) : Lesson() {
            override val eventName: String get() = "Lesson_ShowShareOnExplanation"
            override val afSubtype: String get() = "showShareOnExplanation"
            override fun params(): Map<String, Any> = mapOf(CONTENT_ID to lessonId)
        }

        class ShareTappedOnExplanation(private val lessonId: String) : Lesson() {
            override val eventName: String get() = "Lesson_ShareTappedOnExplanation"
            override val afSubtype: String get() = "shareTappedOnExplanation"
            override fun params(): Map<String, Any> = mapOf(CONTENT_ID to lessonId)
        }

        class ShareTapped(private val lessonId: String) : Lesson() {
            override val eventName: String get() = "Lesson_ShareTapped"
            override val afSubtype: String get() = "shareTapped"
            override fun params(): Map<String, Any> = mapOf(CONTENT_ID to lessonId)
        }

        class ShareHintVisited(private val lessonId: String) : Lesson() {
            override val eventName: String get() = "Lesson_ShareHintVisited"
            override val afSubtype: String get() = "shareHintVisited"
            override fun params(): Map<String, Any> = mapOf(CONTENT_ID to lessonId)
        }
    }

    /**
     * Events of the results screen, all under afEventName "lesson_results".
     */
    sealed class LessonResults : LessonAnalyticsEvent() {
        override val afEventName: String get() = "lesson_results"

        class LessonResultsVisited : LessonResults() {
            override val eventName: String get() = "LessonResults_Visited"
            override val afSubtype: String get() = "visited"
        }

        /**
         * Sends the lesson id and the star count; for example, LessonResultsSent("l1", 3) gives
         * {content_id=l1, stars=3}. starsEarned goes into the map as it stands, with no range
         * check here.
         */
        class LessonResultsSent(private val lessonId: String, private val starsEarned: Int) : LessonResults() {
            override val eventName: String get() = "LessonResults_Sent"
            override val afSubtype: String get() = "sent"
            override fun params(): Map<String, Any> = mapOf(CONTENT_ID to lessonId, "stars" to starsEarned)
        }

        /**
         * Has the same null handling as Lesson.LoadError, through errorParams.
         */
        class LessonResultsSendError(private val message: String?, private val code: Int?) : LessonResults() {
            override val eventName: String get() = "LessonResults_SendError"
            override val afSubtype: String get() = "sendError"
            override fun params(): Map<String, Any> = errorParams(message, code)
        }

        /**
         * The tap events of the results screen carry no params of their own.
         */
        class LessonResultsBackTapped : LessonResults() {
            override val eventName: String get() = "LessonResults_BackTapped"
            override val afSubtype: String get() = "backTapped"
        }

        class LessonResultsLearnTapped : LessonResults() {
            override val eventName: String get() = "LessonResults_LearnTapped"
            override val afSubtype: String get() = "learnTapped"
        }

        class LessonResultsRetryTapped : LessonResults() {
            override val eventName: String get() = "LessonResults_RetryTapped"
            override val afSubtype: String get() = "retryTapped"
        }
    }

    /**
     * Exercise events carry the exercise id and type.
     */
    sealed class Exercise(private val exerciseId: String, private val type: String) : LessonAnalyticsEvent() {
        /**
         * Set once for the whole Exercise branch. Every subclass below reports content_id and type
         * without overriding params(), so a subclass that overrode it would drop both keys.
         */
        override fun params(): Map<String, Any> = mapOf(CONTENT_ID to exerciseId, "type" to type)

        /**
         * Explain events fall under afEventName "exercise_explain" and Learn events under
         * "exercise_learn". Explain.SpeakTapped and Learn.SpeakTapped share the subtype
         * "speakTapped" and differ only by group and eventName.
         */
        sealed class Explain(exerciseId: String, type: String) : Exercise(exerciseId, type) {
            override val afEventName: String get() = "exercise_explain"

            class Visited(exerciseId: String, type: String) : Explain(exerciseId, type) {
                override val eventName: String get() = "ExerciseExplain_Visited"
                override val afSubtype: String get() = "visited"
            }

            class SpeakTapped(exerciseId: String, type: String) : Explain(exerciseId, type) {
                override val eventName: String get() = "ExerciseExplain_SpeakTapped"
                override val afSubtype: String get() = "speakTapped"
            }

            class SpeakSlowTapped(exerciseId: String, type: String) : Explain(exerciseId, type) {
                override val eventName: String get() = "ExerciseExplain_SpeakSlowTapped"
                override val afSubtype: String get() = "speakSlowTapped"
            }

            class FlipCardTapped(exerciseId: String, type: String) : Explain(exerciseId, type) {
                override val eventName: String get() = "ExerciseExplain_FlipCardTapped"
                override val afSubtype: String get() = "flipCardTapped"
            }
        }

        sealed class Learn(exerciseId: String, type: String) : Exercise(exerciseId, type) {
            override val afEventName: String get() = "exercise_learn"

            class Visited(exerciseId: String, type: String) : Learn(exerciseId, type) {
                override val eventName: String get() = "ExerciseLearn_Visited"
                override val afSubtype: String get() = "visited"
            }

            class SpeakTapped(exerciseId: String, type: String) : Learn(exerciseId, type) {
                override val eventName: String get() = "ExerciseLearn_SpeakTapped"
                override val afSubtype: String get() = "speakTapped"
            }

            class SpeakSlowTapped(exerciseId: String, type: String) : Learn(exerciseId, type) {
                override val eventName: String get() = "ExerciseLearn_SpeakSlowTapped"
                override val afSubtype: String get() = "speakSlowTapped"
            }

            class HintTapped(exerciseId: String, type: String) : Learn(exerciseId, type) {
                override val eventName: String get() = "ExerciseLearn_HintTapped"
                override val afSubtype: String get() = "hintTapped"
            }

            /**
             * Answer sets no names itself. Correct and Incorrect inherit afEventName
             * "exercise_learn" from Learn and add their own eventName and afSubtype.
             */
            sealed class Answer(exerciseId: String, type: String) : Learn(exerciseId, type) {
                class Correct(exerciseId: String, type: String) : Answer(exerciseId, type) {
                    override val eventName: String get() = "ExerciseLearn_AnswerCorrect"
                    override val afSubtype: String get() = "answerCorrect"
                }

                class Incorrect(exerciseId: String, type: String) : Answer(exerciseId, type) {
                    override val eventName: String get() = "ExerciseLearn_AnswerIncorrect"
                    override val afSubtype: String get() = "answerIncorrect"
                }
            }
        }
    }

    /**
     * The keys and helper here are private to the companion, yet the nested event classes above
     * can still use them, so only this class builds these params.
     */
    companion object {
        private const val CONTENT_ID = "content_id"

        /**
         * Null values are left out rather than sent as null.
         */
        private fun errorParams(message: String?, code: Int?): Map<String, Any> = buildMap {
            // The message is sent under error_domain, not under a key named message. For example,
            // errorParams("timeout", 500) gives {error_domain=timeout, error_code=500}.
            message?.let { put("error_domain", it) }
            code?.let { put("error_code", it) }
        }
    }
}
