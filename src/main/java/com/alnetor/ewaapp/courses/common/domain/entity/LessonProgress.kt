/*
 * Records progress state for one lesson and carries it in a Parcel. writeToParcel and CREATOR use
 * the same field order: the two ids, progress, last active section, then the active flag as an
 * int. The factories build a fresh record for a lesson, with progress 0.0 and last active section
 * -1.
 */
package com.alnetor.ewaapp.courses.common.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.alnetor.ewaapp.presentation.lesson.data.entity.LessonItem

data class LessonProgress(
    val id: String,
    val courseId: String,
    val progress: Double,
    val lastActiveSection: Int,
    val isActive: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(courseId)
        parcel.writeDouble(progress)
        parcel.writeInt(lastActiveSection)
        // Written as 1 or 0, and createFromParcel reads any nonzero int as true.
        parcel.writeInt(if (isActive) 1 else 0)
    }


    companion object {
        const val DEFAULT_PROGRESS = 0.0
        const val DEFAULT_LAST_ACTIVE_SECTION = -1

        @JvmField
        val CREATOR: Parcelable.Creator<LessonProgress> = object : Parcelable.Creator<LessonProgress> {

            override fun createFromParcel(parcel: Parcel) = LessonProgress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<LessonProgress?>(size)
        }

        @JvmStatic
        @JvmOverloads
        fun fromCourseLesson(lesson: Lesson, isActive: Boolean = false): LessonProgress {
            return LessonProgress(
                lesson.id,
                lesson.courseId,
                DEFAULT_PROGRESS,
                DEFAULT_LAST_ACTIVE_SECTION,
                isActive
            )
        }

        /**
         * Uses the same starting values as fromCourseLesson, but the ids come from the item's
         * lessonId and courseId, and isActive has no default.
         */
        @JvmStatic
        fun fromLessonItem(
            lessonItem: LessonItem,
            isActive: Boolean
        ): LessonProgress {
            return LessonProgress(
                lessonItem.lessonId,
                lessonItem.courseId,
                DEFAULT_PROGRESS,
                DEFAULT_LAST_ACTIVE_SECTION,
                isActive
            )
        }
    }

}
