/*
 * Records whether a course is active and the progress of its last active lesson, and parcels
 * itself by hand. The optional lesson progress is preceded by an int flag, 0 for absent and 1 for
 * present, which the reader checks before calling LessonProgress.CREATOR.
 */
package com.alnetor.ewaapp.courses.common.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseProgress(
    val id: String,
    val isActive: Boolean,
    val lastActiveLessonProgress: LessonProgress?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            // The reader treats any nonzero value as true.
            writeInt(if (isActive) 1 else 0)
            if (lastActiveLessonProgress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Lesson fields are written inline in this parcel, so the reader must call
                // LessonProgress.CREATOR directly rather than readParcelable.
                lastActiveLessonProgress.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CourseProgress> {
        override fun createFromParcel(parcel: Parcel): CourseProgress {
            return with(parcel) {
                CourseProgress(
                    readString()!!,
                    readInt() != 0,
                    if (readInt() == 0) null else LessonProgress.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<CourseProgress?>(size)
    }

}
