/*
 * Declares the Retrofit GET endpoint that loads one lesson's result ranges, returned as an RxJava
 * Single around ResponseDataWrapper.
 */
package com.alnetor.ewaapp.languagelevel.data.network.api

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.languagelevel.data.network.models.LessonRangeApiResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface LanguageLevelTestApi {

    @GET("lessons/{lessonId}")
    fun getLessonResultRanges(
        @Path("lessonId") lessonId: String
    ): Single<ResponseDataWrapper<List<LessonRangeApiResponse>>>
}
