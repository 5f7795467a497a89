package com.alnetor.ewaapp.presentation.lesson.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A video: the VP9 file when there is one, else the stream playlist in several qualities.
 */
@Parcelize
data class VideoItem(
    @SerializedName("videoVp9") val videoVp9: String?,
    @SerializedName("playlist") val playlist: Playlist?
) : Parcelable {

    @Parcelize
    data class Playlist(
        @SerializedName("s") val small: String?,
        @SerializedName("m") val medium: String?,
        @SerializedName("l") val large: String?
    ) : Parcelable
}
