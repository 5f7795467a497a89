/*
 * Gson target for a lesson's word and phrase lists. Either list may be null, and
 * LessonWordsResponse.toEntity turns a null list into an empty list.
 */
package com.alnetor.ewaapp.courses.classic.data.entity

import com.alnetor.ewaapp.presentation.lesson.data.entity.LessonPhrase
import com.alnetor.ewaapp.presentation.lesson.data.entity.LessonWord
import com.google.gson.annotations.SerializedName

class LessonWordsItem(
    @SerializedName("lessonWords") val lessonWords: List<LessonWord>?,
    @SerializedName("lessonPhrases") val lessonPhrases: List<LessonPhrase>?
)
