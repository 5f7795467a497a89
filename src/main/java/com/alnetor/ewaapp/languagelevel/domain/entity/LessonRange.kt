/*
 * Holds one score range of a lesson with its per-language meanings and image links, and makes it
 * Parcelable by hand. LessonRange, Image and Meaning each write their fields in a fixed order, and
 * each CREATOR reads them back in that same order, so the two sides must change together.
 */
package com.alnetor.ewaapp.languagelevel.domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LessonRange(
    val id: String,
    val resultsRange: IntRange,
    val meanings: Map<String, Meaning>,
    val image: Image,
    val lessonId: String
) : Parcelable {

    /**
     * Throws NullPointerException when no meaning exists for languageCode.
     */
    fun getMeaningByLanguage(languageCode: String): Meaning = meanings[languageCode]!!

    data class Image(
        val small: Uri,
        val medium: Uri,
        val large: Uri,
        val xlarge: Uri
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the four Uris in size order; createFromParcel reads them back in that order, and
         * its !! throws if any comes back null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(small, flags)
            parcel.writeParcelable(medium, flags)
            parcel.writeParcelable(large, flags)
            parcel.writeParcelable(xlarge, flags)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(
                    parcel.readParcelable<Uri>(Image::class.java.classLoader)!!,
                    parcel.readParcelable<Uri>(Image::class.java.classLoader)!!,
                    parcel.readParcelable<Uri>(Image::class.java.classLoader)!!,
                    parcel.readParcelable<Uri>(Image::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Meaning(
        val description: String,
        val result: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // description must be written before result to match the read order in
            // createFromParcel.
            parcel.writeString(description)
            parcel.writeString(result)
        }

        companion object CREATOR : Parcelable.Creator<Meaning> {
            override fun createFromParcel(parcel: Parcel): Meaning {
                return Meaning(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Meaning?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // The range is stored as two ints, e.g. 0..10 as 0 then 10; createFromParcel rebuilds
            // it with IntRange(first, last).
            writeInt(resultsRange.first)
            writeInt(resultsRange.last)
            // The count goes first so the reader knows how many language and meaning pairs follow.
            writeInt(meanings.size)
            meanings.map { (language, meaning) ->
                writeString(language)
                writeParcelable(meaning, flags)
            }
            writeParcelable(image, flags)
            writeString(lessonId)
        }
    }

    companion object CREATOR : Parcelable.Creator<LessonRange> {
        override fun createFromParcel(parcel: Parcel): LessonRange {
            val id = parcel.readString()!!
            // Arguments evaluate left to right, so the first int read becomes the start.
            val resultsRange = IntRange(parcel.readInt(), parcel.readInt())
            // A linked map keeps the entries in the order they were written.
            val meanings = linkedMapOf<String, Meaning>()
            var meaningsSize = parcel.readInt()
            // Reads exactly the stored count of pairs; a count of zero leaves the map empty.
            while (meaningsSize > 0) {
                meaningsSize--
                meanings[parcel.readString()!!] =
                    parcel.readParcelable<Meaning>(Meaning::class.java.classLoader)!!
            }
            val image = parcel.readParcelable<Image>(Image::class.java.classLoader)!!
            val lessonId = parcel.readString()!!

            return LessonRange(id, resultsRange, meanings, image, lessonId)
        }

        override fun newArray(size: Int): Array<LessonRange?> {
            return arrayOfNulls(size)
        }
    }
}
