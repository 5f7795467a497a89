/*
 * Turns the roadmap JSON array into a three-level tree: top-level courses, each holding child
 * courses, each holding lessons. deserialize walks the array and hands each element to
 * createCourseApiResponse, passing a lambda that builds that node's children. The nested lambdas
 * read the "childs" array and then the "lessons" array. An element that throws while being parsed
 * is dropped instead of failing the whole list. If the outer value cannot be read as an array, the
 * result is null.
 */
package com.alnetor.ewaapp.courses.roadmap.data.network.deserializers

import com.alnetor.ewaapp.courses.common.data.network.models.CourseApiResponse
import com.alnetor.ewaapp.courses.common.data.network.models.CourseLessonApiResponse
import com.alnetor.ewaapp.models.ImageResponse
import com.alnetor.extensions.getOrNull
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RoadmapDeserializer : JsonDeserializer<List<CourseApiResponse<CourseApiResponse<CourseLessonApiResponse>>>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): List<CourseApiResponse<CourseApiResponse<CourseLessonApiResponse>>>? =
        try {
            // If a top-level course has no "childs" key, getAsJsonArray returns null and the
            // following mapNotNull throws. createCourseApiResponse catches this, so that course
            // becomes null and is skipped.
            json?.asJsonArray?.mapNotNull { jsonElement ->
                return@mapNotNull createCourseApiResponse(jsonElement, context) { ctx, course ->
                    course.asJsonObject.getAsJsonArray("childs").mapNotNull { jsonElement ->
                        return@mapNotNull createCourseApiResponse(jsonElement, ctx) { innerContext, jElement ->
                            jElement.asJsonObject.getAsJsonArray("lessons").mapNotNull { jsonElement ->
                                try {
                                    // A malformed lesson is dropped on its own, so one bad lesson
                                    // does not remove its parent course.
                                    innerContext.deserialize<CourseLessonApiResponse>(
                                        jsonElement,
                                        CourseLessonApiResponse::class.java,
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when json is not an array, for example a JSON null. The caller gets null
            // instead of an exception.
            null
        }

    /**
     * Be accurate when using this function because the child's type depends on T
     */
    private fun <T> createCourseApiResponse(
        jsonElement: JsonElement,
        context: JsonDeserializationContext,
        childrenMapper: (ctx: JsonDeserializationContext, jsonElement: JsonElement) -> List<T>,
    ): CourseApiResponse<T>? =
        try {
            val jsonObject = jsonElement.asJsonObject
            // A present value that cannot be read as the requested type throws. children is built
            // last by the caller's mapper from the same element, so a failure there also turns
            // this whole node into null.
            CourseApiResponse(
                id = jsonObject.getOrNull("_id")?.asString,
                isAdult = jsonObject.getOrNull("isAdult")?.asBoolean,
                number = jsonObject.getOrNull("number")?.asInt,
                origin = jsonObject.getOrNull("origin")?.asString,
                title = jsonObject.getOrNull("title")?.asString,
                description = jsonObject.getOrNull("description")?.asString,
                image = jsonObject.getOrNull("image")?.let {
                    context.deserialize<ImageResponse>(
                        it,
                        ImageResponse::class.java,
                    )
                },
                backgroundImage = jsonObject.getOrNull("backgroundImage")?.let {
                    context.deserialize<ImageResponse>(
                        it,
                        ImageResponse::class.java,
                    )
                },
                starsEarned = jsonObject.getOrNull("starsEarned")?.asInt,
                starsTotal = jsonObject.getOrNull("starsTotal")?.asInt,
                isCompleted = jsonObject.getOrNull("isComplete")?.asBoolean,
                lessonsTotal = jsonObject.getOrNull("lessonsTotal")?.asInt,
                children = childrenMapper(context, jsonElement)
            )
        } catch (e: Exception) {
            null
        }
}
