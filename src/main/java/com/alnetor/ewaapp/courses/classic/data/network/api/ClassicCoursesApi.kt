/*
 * Declares the Retrofit endpoints for the full course list and for a single course by id. Each
 * returns an RxJava Single that emits the parsed body once. Every body is wrapped in a "result"
 * envelope, and the list is further nested under "rows".
 */
package com.alnetor.ewaapp.courses.classic.data.network.api

import com.alnetor.ewaapp.courses.classic.data.network.models.CourseApiResponseWrapper
import com.alnetor.ewaapp.courses.classic.data.network.models.ResultApiResponse
import com.alnetor.ewaapp.courses.classic.data.network.models.RowApiResponse
import com.alnetor.ewaapp.courses.common.data.network.models.CourseApiResponse
import com.alnetor.ewaapp.courses.common.data.network.models.CourseLessonApiResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface ClassicCoursesApi {

    @GET("courses")
    fun getMainCoursesList(): Single<ResultApiResponse<RowApiResponse<List<CourseApiResponse<CourseLessonApiResponse>>>>>

    @GET("courses/{id}")
    fun getCourseById(@Path("id") courseId: String): Single<ResultApiResponse<CourseApiResponseWrapper>>
}
