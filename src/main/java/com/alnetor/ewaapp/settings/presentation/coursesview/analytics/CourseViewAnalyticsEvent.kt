/*
 * Defines the analytics events for the settings courses-view screen: a visit, a selection, a
 * success and an error. They share one afEventName and each sets its own eventName and afSubtype.
 * Only the selection and error events add params.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.analytics

import com.alnetor.commonanalytic.AnalyticEvent

sealed class CourseViewAnalyticsEvent : AnalyticEvent() {

    /**
     * Every subclass reports under this one name and is told apart by afSubtype.
     */
    override val afEventName: String = "settings"

    object Visited : CourseViewAnalyticsEvent() {
        override val eventName: String = "Settings_CoursesViewVisited"
        override val afSubtype: String = "coursesViewVisited"
    }

    data class CoursesViewSelect(val contentId: String) : CourseViewAnalyticsEvent() {
        override val eventName: String = "Settings_CoursesViewSelect"
        override val afSubtype: String = "coursesViewSelect"

        /**
         * For example, CoursesViewSelect("abc") yields {content_id=abc}.
         */
        override fun params(): Map<String, Any> = buildMap {
            put("content_id", contentId)
        }
    }

    object CoursesViewSuccess : CourseViewAnalyticsEvent() {
        override val eventName: String = "Settings_CoursesViewSuccess"
        override val afSubtype: String = "coursesViewSuccess"
    }

    data class CoursesViewError(private val errorCode: Int?, private val errorDomain: String?) : CourseViewAnalyticsEvent() {
        override val eventName: String = "Settings_CoursesViewError"
        override val afSubtype: String = "coursesViewError"

        // Only non-null error details are reported
        override fun params(): Map<String, Any> = buildMap {
            // For example, CoursesViewError(404, null) yields only {error_code=404}, and when both
            // are null the map is empty.
            errorDomain?.let { put("error_domain", it) }
            errorCode?.let { put("error_code", it) }
        }
    }
}
