/*
 * Models a stored roadmap course as one of two sealed variants: a top-level primary course, or a
 * secondary course linked to a parent. Shared fields are abstract on the base, so callers can read
 * them without checking which variant they hold.
 */
package com.alnetor.ewaapp.courses.roadmap.data.database.models

sealed class RoadmapCourseDbModel {
    abstract val id: String
    abstract val number: Int
    abstract val isAdult: Boolean
    abstract val origin: String
    abstract val title: String
    abstract val description: String
    /**
     * Only the two image URIs may be null; every other shared field is non-null.
     */
    abstract val imageUri: String?
    abstract val backgroundImageUri: String?
    abstract val isCompleted: Boolean

    data class Primary(
        override val id: String,
        override val number: Int,
        override val isAdult: Boolean,
        override val origin: String,
        override val title: String,
        override val description: String,
        override val imageUri: String?,
        override val backgroundImageUri: String?,
        override val isCompleted: Boolean
    ) : RoadmapCourseDbModel()

    /**
     * Only this variant stores parentCourseId; the primary variant has no parent link.
     */
    data class Secondary(
        val parentCourseId: String,
        override val id: String,
        override val number: Int,
        override val isAdult: Boolean,
        override val origin: String,
        override val title: String,
        override val description: String,
        override val imageUri: String?,
        override val backgroundImageUri: String?,
        override val isCompleted: Boolean
    ) : RoadmapCourseDbModel()
}
