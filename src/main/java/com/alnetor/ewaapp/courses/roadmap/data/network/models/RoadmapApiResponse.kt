/*
 * Wraps the roadmap endpoint's body: the "result" array is parsed by RoadmapDeserializer instead
 * of by reflection. With nullSafe = false, a JSON null is passed to the deserializer, which
 * returns a null list for it.
 */
package com.alnetor.ewaapp.courses.roadmap.data.network.models

import com.alnetor.ewaapp.courses.common.data.network.models.CourseApiResponse
import com.alnetor.ewaapp.courses.common.data.network.models.CourseLessonApiResponse
import com.alnetor.ewaapp.courses.roadmap.data.network.deserializers.RoadmapDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RoadmapApiResponse (
    @SerializedName("result")
    @JsonAdapter(RoadmapDeserializer::class, nullSafe = false)
    val courses: List<CourseApiResponse<CourseApiResponse<CourseLessonApiResponse>>>?
)
