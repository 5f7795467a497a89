/*
 * Top-level Gson wrapper whose "result" key holds the lesson words result.
 */
package com.alnetor.ewaapp.courses.classic.data.entity

import com.google.gson.annotations.SerializedName

class LessonWordsResponse(
    @SerializedName("result") val result: LessonWordsResult
)
