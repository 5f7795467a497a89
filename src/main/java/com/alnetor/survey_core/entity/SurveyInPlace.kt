/*
 * Lists the places where a survey can appear. The SerializedName values are the JSON keys that the
 * settings use for each place.
 */
package com.alnetor.survey_core.entity

import com.google.gson.annotations.SerializedName

enum class SurveyInPlace {
    @SerializedName("showAfterLesson")
    SHOW_AFTER_LESSON,
    @SerializedName("showAfterCourse")
    SHOW_AFTER_COURSE,
    @SerializedName("showAfterReader")
    SHOW_AFTER_READER,
    @SerializedName("showAfterGame")
    SHOW_AFTER_GAME
}
