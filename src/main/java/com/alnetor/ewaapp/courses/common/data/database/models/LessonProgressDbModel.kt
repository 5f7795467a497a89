/*
 * Room entity for per-lesson progress, where each row belongs to a course_progress row and carries
 * progress, last section and an active flag.
 */
package com.alnetor.ewaapp.courses.common.data.database.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * course_id must match an existing course id. Deleting or changing that course id deletes or
 * updates its lessons, and the course_id index serves these lookups.
 */
@Entity(
        tableName = "lesson_progress",
        foreignKeys = [
            ForeignKey(
                    parentColumns = ["id"],
                    childColumns = ["course_id"],
                    entity = CourseProgressDbModel::class,
                    onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
            )
        ],
        indices = [Index(value = ["course_id"])]
)
@Keep
class LessonProgressDbModel(
        @PrimaryKey
        @ColumnInfo(index = true)
        val id: String,
        @ColumnInfo(name = "course_id")
        val courseId: String,
        val progress: Double?,
        @ColumnInfo(name = "last_active_cycle")
        val lastActiveSection: Int?,
        @ColumnInfo(name = "is_active")
        val isActive: Boolean
)
