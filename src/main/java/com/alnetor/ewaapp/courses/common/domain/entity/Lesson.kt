/*
 * Holds one lesson of a course so Android can move it between components in a Parcel.
 * writeToParcel writes all thirteen fields in a fixed order, and CREATOR reads them back in that
 * same order. Both sides must change together whenever a field is added or moved.
 */
package com.alnetor.ewaapp.courses.common.domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Lesson(
    val id: String,
    val courseId: String,
    val origin: String,
    val title: String,
    val isFree: Boolean,
    val isAdult: Boolean,
    val hasAdultContent: Boolean,
    val promoAction: String,
    val image: Uri?,
    val isCompleted: Boolean,
    val isLocked: Boolean,
    val starsEarned: Int,
    val progress: Double
) : NestingItem {

    override fun describeContents() =  0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(courseId)
            writeString(origin)
            writeString(title)
            // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            writeInt(if (isFree) 1 else 0)
            writeInt(if (isAdult) 1 else 0)
            writeInt(if (hasAdultContent) 1 else 0)
            writeString(promoAction)
            // A null image is written as a null marker, so readParcelable gives null back on the
            // other side.
            writeParcelable(image, flags)
            writeInt(if (isCompleted) 1 else 0)
            writeInt(if (isLocked) 1 else 0)
            writeInt(starsEarned)
            writeDouble(progress)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Lesson> {

            // Each non-null string is read with !!, so a parcel missing one of them throws
            // NullPointerException here.
            override fun createFromParcel(parcel: Parcel) = Lesson(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable(Lesson::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readDouble()

            )

            override fun newArray(size: Int) = arrayOfNulls<Lesson?>(size)
        }
    }
}
