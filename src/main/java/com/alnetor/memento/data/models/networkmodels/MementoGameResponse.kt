/*
 * Gson-mapped response describing one game with its flags, numbering, progress, image and an
 * optional list of exercises. Parsing nests downward: each Exercise carries a Word and a Media,
 * and Media holds an Avatar, a Voice and more Image objects of the same type the top level uses.
 * Gson fills fields by reflection and does not enforce Kotlin nullability, so a missing key can
 * still leave a non-null-typed field null.
 */
package com.alnetor.memento.data.models.networkmodels

import com.google.gson.annotations.SerializedName

class MementoGameResponse(
    @SerializedName("isFree")
    val isFree: Boolean,
    @SerializedName("hasAdultContent")
    val hasAdultContent: Boolean,
    @SerializedName("provenance")
    val provenance: String,
    @SerializedName("number")
    val number: Int,
    @SerializedName("totalExercises")
    val totalExercises: Int,
    @SerializedName("isTesting")
    val isTesting: Boolean,
    @SerializedName("_id")
    val _id: String,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("promoAction")
    val promoAction: String,
    @SerializedName("courseId")
    val courseId: String,
    @SerializedName("imageId")
    val imageId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: Image,
    @SerializedName("id")
    val id: String,
    @SerializedName("isComplete")
    val isComplete: Boolean,
    @SerializedName("starsEarned")
    val starsEarned: Int,
    @SerializedName("progress")
    val progress: Float,
    @SerializedName("exercises")
    val exercises: List<Exercise>?,
    @SerializedName("difficulty")
    val difficulty: Int
) {
    /**
     * An _id plus five strings keyed xl, ss, s, m and l; shared by the top level and Media.
     */
    class Image(
        @SerializedName("_id")
        val _id: String,
        @SerializedName("xl")
        val xl: String,
        @SerializedName("ss")
        val ss: String,
        @SerializedName("s")
        val s: String,
        @SerializedName("m")
        val m: String,
        @SerializedName("l")
        val l: String
    )

    /**
     * Each exercise repeats lessonId and courseId and has its own isComplete flag.
     */
    class Exercise(
        @SerializedName("_id")
        val _id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("lessonId")
        val lessonId: String,
        @SerializedName("courseId")
        val courseId: String,
        @SerializedName("word")
        val word: Word,
        @SerializedName("media")
        val media: Media,
        @SerializedName("isComplete")
        val isComplete: Boolean
    )

    /**
     * Only audio is nullable here, so readers must handle a word without it.
     */
    class Word(
        @SerializedName("_id")
        val _id: String,
        @SerializedName("audio")
        val audio: String?,
        @SerializedName("origin")
        val origin: String
    )

    /**
     * Holds one image and an images list, plus one Avatar and Voice.
     */
    class Media(
        @SerializedName("video")
        val video: String,
        @SerializedName("avatars")
        val avatars: Avatar,
        @SerializedName("images")
        val images: List<Image>,
        @SerializedName("image")
        val image: Image,
        @SerializedName("voice")
        val voice: Voice
    )

    class Example(
        @SerializedName("origin")
        val origin: String,
        @SerializedName("translation")
        val translation: String
    )

    /**
     * Two strings, keyed mate and user.
     */
    class Avatar(
        @SerializedName("mate")
        val mate: String,
        @SerializedName("user")
        val user: String
    )

    class Voice(
        @SerializedName("shaded")
        val shaded: String
    )
}
