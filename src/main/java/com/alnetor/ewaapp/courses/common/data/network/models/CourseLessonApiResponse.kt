/*
 * Describes one course lesson as it arrives in a JSON response, read through Gson's SerializedName
 * keys; every field is nullable, so an absent key leaves null.
 */
package com.alnetor.ewaapp.courses.common.data.network.models

import com.alnetor.ewaapp.models.ImageResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON key isComplete is read into the property isCompleted, so renaming either side means
 * keeping the annotation in step.
 */
data class CourseLessonApiResponse(
    @SerializedName("_id") val id: String?,
    @SerializedName("origin") val origin: String?,
    @SerializedName("courseId") val courseId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: ImageResponse?,
    @SerializedName("isFree") val isFree: Boolean?,
    @SerializedName("isAdult") val isAdult: Boolean?,
    @SerializedName("hasAdultContent") val hasAdultContent: Boolean?,
    @SerializedName("promoAction") val promoAction: String?,
    @SerializedName("progress") val progress: Double?,
    @SerializedName("starsEarned") val starsEarned: Int?,
    @SerializedName("isComplete") val isCompleted: Boolean?,
    @SerializedName("isLocked") val isLocked: Boolean?,
)
