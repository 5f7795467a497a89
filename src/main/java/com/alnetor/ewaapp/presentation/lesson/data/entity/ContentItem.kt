package com.alnetor.ewaapp.presentation.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Text side of an exercise. Words to compose are marked in braces, e.g. "Good {morning}!".
 */
data class ContentItem(
    @SerializedName("label") val label: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("hint") val hint: String? = null,
    @SerializedName("messages") val messages: List<MessageItem>? = null,
    @SerializedName("answers") val answers: AnswersItem? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("translation") val translation: String? = null,
    /** Extra letters or blocks mixed in with the right ones. */
    @SerializedName("extraBlocks") val extraBlocks: String? = null,
    /** Pairs of word ids (origin, translation) of a pairs exercise. */
    @SerializedName("wordPairs") val wordPairs: List<List<String>>? = null
)
