/*
 * Bundles a lesson's words and phrases into one Parcelable value so it can be passed through an
 * Android Parcel. writeToParcel writes each list as a count followed by its elements, words first
 * and then phrases. The Parcel constructor reads them back in that same order, and CREATOR sends
 * platform reads to that constructor.
 */
package com.alnetor.ewaapp.courses.classic.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class LessonWords(
    val words: List<LessonWord>,
    val phrases: List<LessonPhrase>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        ArrayList<LessonWord>().apply {
            // The range end is evaluated once, so a single readInt supplies the word count before
            // any words are read.
            for (i in 0 until parcel.readInt())
                add(
                    LessonWord.CREATOR.createFromParcel(parcel)
                )
        },
        ArrayList<LessonPhrase>().apply {
            for (i in 0 until parcel.readInt())
                add(
                    LessonPhrase.CREATOR.createFromParcel(parcel)
                )
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(words.size)
        words.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The phrase count must come after all word entries, because the constructor reads words
        // first.
        parcel.writeInt(phrases.size)
        phrases.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonWords> {
        override fun createFromParcel(parcel: Parcel): LessonWords {
            return LessonWords(parcel)
        }

        override fun newArray(size: Int): Array<LessonWords?> {
            return arrayOfNulls(size)
        }
    }
}
