/*
 * Carries one lesson phrase and implements Parcelable so it can travel in Android bundles and
 * intents. writeToParcel and CREATOR must handle the four fields in exactly the same order, or
 * values land in the wrong properties.
 */
package com.alnetor.ewaapp.courses.classic.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class LessonPhrase(
        val phraseId: String,
        val phraseOrigin: String,
        val phraseLessonId: String,
        val translation: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(phraseId)
        writeString(phraseOrigin)
        writeString(phraseLessonId)
        writeString(translation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonPhrase> = object : Parcelable.Creator<LessonPhrase> {
            // The first three strings are asserted non-null with !!, so a null in any of those
            // positions throws. The translation is read without the assertion and may stay null.
            override fun createFromParcel(source: Parcel) = LessonPhrase(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LessonPhrase>(size)
        }
    }
}
