/*
 * Defines the closed set of analytics events for the language level test, grouped by screen:
 * start, self-rating and results. Each screen group fixes one shared afEventName, and each event
 * under it supplies its own eventName plus an afSubtype taken from the shared constants. The same
 * subtype, such as visited, can therefore appear in several groups and is told apart by
 * afEventName. Events that carry data are data classes that add that data through params.
 */
package com.alnetor.ewaapp.languagelevel.analytics

import com.alnetor.commonanalytic.AnalyticEvent

sealed class LanguageLevelTestAnalyticsEvent : AnalyticEvent() {

    /**
     * For example, Start.SkipTapped reports eventName LanguageLevelTestStart_SkipTapped with
     * afEventName language_level_test_start and afSubtype skipTapped.
     */
    sealed class Start : LanguageLevelTestAnalyticsEvent() {
        override val afEventName: String get() = "language_level_test_start"

        object Visited : Start() {
            override val eventName: String get() = "LanguageLevelTestStart_Visited"
            override val afSubtype: String get() = SUBTYPE_VISITED
        }

        object StartTapped : Start() {
            override val eventName: String get() = "LanguageLevelTestStart_StartTapped"
            override val afSubtype: String get() = SUBTYPE_START_TAPPED
        }

        object SkipTapped : Start() {
            override val eventName: String get() = "LanguageLevelTestStart_SkipTapped"
            override val afSubtype: String get() = SUBTYPE_SKIP_TAPPED
        }

        object BackTapped : Start() {
            override val eventName: String get() = "LanguageLevelTestStart_BackTapped"
            override val afSubtype: String get() = SUBTYPE_BACK_TAPPED
        }
    }

    sealed class SelfRating : LanguageLevelTestAnalyticsEvent() {
        override val afEventName: String get() = "language_level_test_self_rating"

        object Visited : SelfRating() {
            override val eventName: String get() = "LanguageLevelTestSelfRating_Visited"
            override val afSubtype: String get() = SUBTYPE_VISITED
        }

        /**
         * Sends the lesson id under content_id and the chosen level's text under body; the
         * middleware fills body with strings such as intermediate.
         */
        data class LevelTapped(
            private val contentId: String,
            private val body: String
        ) : SelfRating() {
            override val eventName: String get() = "LanguageLevelTestSelfRating_LevelTapped"
            override val afSubtype: String get() = SUBTYPE_LEVEL_TAPPED
            override fun params(): Map<String, Any> = mapOf(
                CONTENT_ID to contentId, "body" to body
            )
        }

        /**
         * Shares the backTapped subtype with Start.BackTapped, so only afEventName and eventName
         * tell the two screens apart.
         */
        object BackTapped : SelfRating() {
            override val eventName: String get() = "LanguageLevelTestSelfRating_BackTapped"
            override val afSubtype: String get() = SUBTYPE_BACK_TAPPED
        }
    }

    sealed class TestResults : LanguageLevelTestAnalyticsEvent() {
        override val afEventName: String get() = "language_level_test_results"

        data class Visited(private val contentId: String) : TestResults() {
            override val eventName: String get() = "LanguageLevelTestResults_Visited"
            override val afSubtype: String get() = SUBTYPE_VISITED
            override fun params(): Map<String, Any> = mapOf(CONTENT_ID to contentId)
        }

        /**
         * Uses the same content_id key as Visited, so both results events report the test id under
         * one key.
         */
        data class StartLearningTapped(private val contentId: String) : TestResults() {
            override val eventName: String get() = "LanguageLevelTestResults_StartLearningTapped"
            override val afSubtype: String get() = SUBTYPE_START_LEARNING_TAPPED
            override fun params(): Map<String, Any> = mapOf(CONTENT_ID to contentId)
        }
    }

    /**
     * These constants are private to this sealed hierarchy, so the subtype strings and the
     * content_id key can only be used by the events declared here.
     */
    companion object {
        private const val SUBTYPE_VISITED = "visited"
        private const val SUBTYPE_START_TAPPED = "startTapped"
        private const val SUBTYPE_SKIP_TAPPED = "skipTapped"
        private const val SUBTYPE_LEVEL_TAPPED = "levelTapped"
        private const val SUBTYPE_START_LEARNING_TAPPED = "startLearningTapped"
        private const val SUBTYPE_BACK_TAPPED = "backTapped"
        private const val CONTENT_ID = "content_id"
    }
}
