/*
 * Analytics events for the classic course list. All of them share one afEventName, and each case
 * sets its own eventName and afSubtype and, where needed, its params.
 */
package com.alnetor.ewaapp.courses.classic.analytics

import com.alnetor.commonanalytic.AnalyticEvent

/**
 * Events of the classic course list; afSubtype tells them apart.
 */
sealed class CoursesAnalyticsEvent : AnalyticEvent() {

    sealed class Courses : CoursesAnalyticsEvent() {
        /**
         * Every case reports this name, so afSubtype is what tells visited, selection, error and
         * retry apart.
         */
        override val afEventName: String get() = "courses"

        object Visited : Courses() {
            override val eventName: String get() = "Courses_Visited"
            override val afSubtype: String get() = "visited"
        }

        class DidSelect(private val courseId: String) : Courses() {
            override val eventName: String get() = "Courses_DidSelect"
            override val afSubtype: String get() = "didSelect"
            /**
             * The selected course id is sent under the content_id key.
             */
            override fun params(): Map<String, Any> = mapOf("content_id" to courseId)
        }

        /**
         * Null values are left out rather than sent as null.
         */
        class CourseError(private val errorCode: Int?, private val errorMessage: String?) : Courses() {
            override val eventName: String get() = "Courses_Error"
            override val afSubtype: String get() = "error"
            /**
             * A null value is skipped rather than sent. For example, CourseError(404, null) sends
             * only error_code = 404, and the message, when present, goes under error_domain.
             */
            override fun params(): Map<String, Any> = buildMap {
                errorCode?.let { put("error_code", it) }
                errorMessage?.let { put("error_domain", it) }
            }
        }

        object RetryTapped : Courses() {
            override val eventName: String get() = "Courses_RetryTapped"
            override val afSubtype: String get() = "retryTapped"
        }
    }
}
