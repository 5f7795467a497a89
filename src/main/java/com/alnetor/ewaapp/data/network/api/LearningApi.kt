/*
 * Retrofit endpoint that posts a CompleteLessonBody to user/learning/courses and reports only
 * success or failure.
 */
package com.alnetor.ewaapp.data.network.api

import com.alnetor.ewaapp.data.network.model.lesson.CompleteLessonBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface LearningApi {

    @POST("user/learning/courses")
    fun completeLesson(@Body body: CompleteLessonBody): Completable
}
