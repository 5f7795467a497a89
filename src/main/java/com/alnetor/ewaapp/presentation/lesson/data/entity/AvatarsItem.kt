/*
 * Holds an optional mate image and an optional user image, each a ThumbnailItem that Gson reads
 * and that can travel in a Parcel.
 */
package com.alnetor.ewaapp.presentation.lesson.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarsItem(
    @SerializedName("mate") val mate: ThumbnailItem? = null,
    @SerializedName("user") val user: ThumbnailItem? = null
) : Parcelable
