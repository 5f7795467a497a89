/*
 * Defines the roadmap analytics events as a sealed AnalyticEvent hierarchy split into two groups,
 * Roadmap and Topic. Each group fixes one afEventName for all of its events, and every event adds
 * its own eventName and an afSubtype under that shared name. Events that carry data expose it
 * through params() as a string-keyed map built from their constructor fields, while data-free
 * events are singleton objects that do not override params.
 */
package com.alnetor.ewaapp.courses.roadmap.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams
import com.alnetor.extensions.plusAssign

sealed class RoadmapAnalyticsEvent : AnalyticEvent() {

    sealed class Roadmap : RoadmapAnalyticsEvent() {

        override val afEventName: String get() = "roadmap"

        data class Visited(
            private val actionSource: String
        ) : Roadmap(), LaunchParams {

            override val eventName: String get() = "Roadmap_Visited"
            override val afSubtype: String get() = "visited"

            override fun params(): Map<String, Any> = mapOf("action_source" to actionSource)
        }

        /**
         * Carries no data, so a single object serves every occurrence, as with RetryTapped and the
         * Roadmap LearnTapped.
         */
        object Loaded : Roadmap(), LaunchParams {

            override val eventName: String get() = "Roadmap_Loaded"
            override val afSubtype: String get() = "loaded"
        }

        data class LoadError(
            private val errorCode: Double?,
            private val errorDomain: String?
        ) : Roadmap(), LaunchParams {

            override val eventName: String get() = "Roadmap_LoadError"
            override val afSubtype: String get() = "loadError"

            /**
             * Null fields are left out rather than stored as nulls, which the non-null map type
             * requires; for example, errorCode 500.0 with a null errorDomain gives a map holding
             * only error_code.
             */
            override fun params(): Map<String, Any> = buildMap<String, Any> {
                errorCode?.let { this += "error_code" to it }
                errorDomain?.let { this += "error_domain" to it }
            }
        }

        object RetryTapped : Roadmap(), LaunchParams {
            override val eventName: String get() = "Roadmap_RetryTapped"
            override val afSubtype: String get() = "retryTapped"
        }

        object LearnTapped : Roadmap(), LaunchParams {

            override val eventName: String get() = "Roadmap_LearnTapped"
            override val afSubtype: String get() = "learnTapped"
        }

        /**
         * The only Roadmap event not marked LaunchParams; it reports the tapped course id under
         * content_id.
         */
        data class TopicTapped(
            private val courseId: String
        ) : Roadmap() {

            override val eventName: String get() = "Roadmap_TopicTapped"
            override val afSubtype: String get() = "topicTapped"

            override fun params(): Map<String, Any> = buildMap<String, Any> {
                this += "content_id" to courseId
            }
        }
    }

    /**
     * Its events share afEventName roadmap_topic, and none of them implements LaunchParams.
     */
    sealed class Topic : RoadmapAnalyticsEvent() {

        override val afEventName: String get() = "roadmap_topic"

        data class LearnTapped(
            private val courseId: String
        ) : Topic() {

            override val eventName: String get() = "RoadmapTopic_LearnTapped"
            override val afSubtype: String get() = "learnTapped"

            override fun params(): Map<String, Any> = buildMap<String, Any> {
                this += "content_id" to courseId
            }
        }

        data class LessonTapped(
            private val lessonId: String,
            private val isFree: Boolean
        ) : Topic() {

            override val eventName: String get() = "RoadmapTopic_CourseLessonTapped"
            override val afSubtype: String get() = "courseLessonTapped"

            override fun params(): Map<String, Any> = buildMap<String, Any> {
                // The content_id key carries a lesson id here, while the other events put a course
                // id under it.
                this += "content_id" to lessonId
                this += "is_free" to isFree
            }
        }

        /**
         * courseId stays public here, unlike the private fields of the other events, so callers
         * can read it directly.
         */
        data class Finished(
            val courseId: String
        ) : Topic() {

            override val eventName: String get() = "RoadmapTopic_Finished"
            override val afSubtype: String get() = "finished"

            override fun params(): Map<String, Any> = buildMap<String, Any> {
                this += "content_id" to courseId
            }
        }
    }
}
