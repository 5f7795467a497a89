package com.alnetor.ewaapp.presentation.lesson.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An image in several sizes, from extra small to extra large.
 */
@Parcelize
data class ThumbnailItem(
    @SerializedName("_id") val id: String,
    @SerializedName("ss") val extraSmall: String?,
    @SerializedName("s") val small: String?,
    @SerializedName("m") val medium: String?,
    @SerializedName("l") val large: String?,
    @SerializedName("xl") val xlarge: String?
) : Parcelable
