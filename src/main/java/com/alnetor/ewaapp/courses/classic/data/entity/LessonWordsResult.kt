/*
 * Middle Gson layer whose "lesson" key holds the words and phrases item.
 */
package com.alnetor.ewaapp.courses.classic.data.entity

import com.google.gson.annotations.SerializedName

class LessonWordsResult(
    @SerializedName("lesson") val lesson: LessonWordsItem
)
