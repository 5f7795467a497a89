/*
 * Gson model of one course from the API, generic over the type of its child items.
 */
package com.alnetor.ewaapp.courses.common.data.network.models

import com.alnetor.ewaapp.models.ImageResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson can leave any key unset. JSON "_id" maps to id and
 * "isComplete" maps to isCompleted. children reads either "childs" or "lessons".
 */
data class CourseApiResponse<T>(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("isAdult")
    val isAdult: Boolean?,
    @SerializedName("origin")
    val origin: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: ImageResponse?,
    @SerializedName("backgroundImage")
    val backgroundImage: ImageResponse?,
    @SerializedName("starsEarned")
    val starsEarned: Int?,
    @SerializedName("starsTotal")
    val starsTotal: Int?,
    @SerializedName("isComplete")
    val isCompleted: Boolean?,
    @SerializedName("lessonsTotal")
    val lessonsTotal: Int?,
    @SerializedName(value = "childs", alternate = ["lessons"])
    val children: List<T>?
)
