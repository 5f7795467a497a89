/*
 * Declares the Retrofit endpoint that fetches the course roadmap as a single RxJava response.
 */
package com.alnetor.ewaapp.courses.roadmap.data.network.api

import com.alnetor.ewaapp.courses.roadmap.data.network.models.RoadmapApiResponse
import io.reactivex.Single
import retrofit2.http.GET

interface RoadmapApi {
    @GET("courses/roadmap")
    fun getRoadmap(): Single<RoadmapApiResponse>
}
