/*
 * Room relation result holding a course row and one lesson_progress row whose course_id equals its
 * id; null when none exists.
 */
package com.alnetor.ewaapp.courses.common.data.database.models

import androidx.room.Embedded
import androidx.room.Relation

data class CourseProgressWithActiveLesson(
        @Embedded
        val courseProgress: CourseProgressDbModel,
        @Relation(parentColumn = "id", entityColumn = "course_id")
        val lessonProgress: LessonProgressDbModel?
)
