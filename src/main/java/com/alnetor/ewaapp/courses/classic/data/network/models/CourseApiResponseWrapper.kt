/*
 * Gson model for the single-course body, holding the course found under the "course" key inside
 * the result envelope.
 */
package com.alnetor.ewaapp.courses.classic.data.network.models

import com.alnetor.ewaapp.courses.common.data.network.models.CourseApiResponse
import com.alnetor.ewaapp.courses.common.data.network.models.CourseLessonApiResponse
import com.google.gson.annotations.SerializedName

data class CourseApiResponseWrapper(@SerializedName("course") val course: CourseApiResponse<CourseLessonApiResponse>)
