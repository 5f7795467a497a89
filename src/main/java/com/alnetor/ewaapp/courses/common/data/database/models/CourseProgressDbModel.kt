/*
 * Room entity for one course_progress row, with the course id as primary key and whether it is the
 * active course.
 */
package com.alnetor.ewaapp.courses.common.data.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "course_progress")
class CourseProgressDbModel(
        @PrimaryKey
        @ColumnInfo(index = true)
        val id: String,
        @ColumnInfo(name = "is_active")
        val isActive: Boolean
)
