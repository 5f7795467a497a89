/*
 * Holds an example of a word with its translation. Both are nullable, and Gson reads them from
 * origin and translation.
 */
package com.alnetor.ewaapp.presentation.lesson.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WordExampleItem(
    @SerializedName("origin") val exampleOrigin: String?,
    @SerializedName("translation") val exampleTranslation: String?
) : Parcelable
