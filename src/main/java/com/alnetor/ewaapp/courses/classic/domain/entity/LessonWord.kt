/*
 * Carries one lesson word and implements Parcelable. writeToParcel and CREATOR must keep the same
 * field order, and the two string lists are written with writeStringList and read back as
 * ArrayLists.
 */
package com.alnetor.ewaapp.courses.classic.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class LessonWord(
        val wordId: String,
        val wordOrigin: String,
        val examples: List<String>,
        val transcription: String,
        val localMeanings: List<String>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(wordId)
        writeString(wordOrigin)
        writeStringList(examples)
        writeString(transcription)
        // A null localMeanings list is written as a null marker, which createStringArrayList reads
        // back as null.
        writeStringList(localMeanings)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonWord> = object : Parcelable.Creator<LessonWord> {
            // Reads must mirror the write order exactly. Only localMeanings may come back null;
            // the other four values are asserted non-null and throw if absent.
            override fun createFromParcel(source: Parcel) = LessonWord(
                    source.readString()!!,
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    source.readString()!!,
                    source.createStringArrayList()
            )

            override fun newArray(size: Int) = arrayOfNulls<LessonWord>(size)
        }
    }
}
