package com.alnetor.ewaapp.presentation.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * One raw exercise of a lesson. Which of media, content, word and words are filled depends on type;
 * the validators check them before ExerciseConverter builds the typed model.
 */
data class ExerciseItem(
    @SerializedName("_id") val exId: String?,
    @SerializedName("lessonId") val exLessonId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("difficulty") val difficulty: Int,
    @SerializedName("media") val media: MediaItem?,
    @SerializedName("content") val content: ContentItem?,
    @SerializedName("word") val word: WordItem?,
    /** Words of a pairs exercise, keyed by word id. */
    @SerializedName("words") val words: Map<String, WordInnerItem>?
)
