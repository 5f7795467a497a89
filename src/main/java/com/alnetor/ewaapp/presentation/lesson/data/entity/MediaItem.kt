package com.alnetor.ewaapp.presentation.lesson.data.entity

import com.google.gson.annotations.SerializedName

/**
 * voice maps a word or phrase (lower case) to the address of its audio.
 */
data class MediaItem(
    @SerializedName("voice") val voice: Map<String, String>? = null,
    @SerializedName("video") val video: VideoItem? = null,
    @get:JvmName("getMediaImage")
    @SerializedName("image") val image: ThumbnailItem? = null,
    @SerializedName("avatars") val avatars: AvatarsItem? = null
)
