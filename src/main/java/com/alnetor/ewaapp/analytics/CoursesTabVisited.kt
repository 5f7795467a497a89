/*
 * A single shared instance that reports a courses tab visit as courses/visited. It is also typed
 * as LaunchParams.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

object CoursesTabVisited : AnalyticEvent(), LaunchParams {

    override val eventName: String = "Courses_Visited"

    override val afEventName: String = "courses"

    override val afSubtype: String = "visited"
}
