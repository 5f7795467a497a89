/*
 * Defines the three analytics events the survey logs. They all share the event name "survey" and
 * carry an NPS id, while each sets its own eventName, afSubtype and parameter map.
 */
package com.alnetor.survey.analytics

import com.alnetor.commonanalytic.AnalyticEvent

sealed class SurveyAnalyticsEvent: AnalyticEvent() {
    /**
     * Final, so no subtype can change the shared event name.
     */
    final override val afEventName: String = "survey"

    /**
     * Protected here but overridden as public constructor properties in each data class; Kotlin
     * allows this because an override may widen visibility.
     */
    protected abstract val npsId: String

    data class Visited(
        override val npsId: String
    ) : SurveyAnalyticsEvent() {
        override val eventName: String = "Survey_Visited"
        override val afSubtype: String = "visited"
        override fun params(): Map<String, Any> {
            return buildMap {
                put("nps_id", npsId)
            }
        }
    }

    data class RatingTapped(
        override val npsId: String,
        private val question: String,
        private val rating: Int
    ) : SurveyAnalyticsEvent() {
        override val eventName: String = "Survey_RatingTapped"
        override val afSubtype: String = "ratingTapped"
        /**
         * Example: RatingTapped("n1", "q7", 4) yields {nps_id=n1, question=q7, rating=4}.
         */
        override fun params(): Map<String, Any> {
            return buildMap {
                put("nps_id", npsId)
                put("question", question)
                put("rating", rating)
            }
        }
    }

    data class SendTapped(
        override val npsId: String,
        private val question: String,
        private val body: String
    ) : SurveyAnalyticsEvent() {
        override val eventName: String = "Survey_SendTapped"
        override val afSubtype: String = "sendTapped"
        override fun params(): Map<String, Any> {
            return buildMap {
                put("nps_id", npsId)
                put("question", question)
                put("body", body)
            }
        }
    }
}
