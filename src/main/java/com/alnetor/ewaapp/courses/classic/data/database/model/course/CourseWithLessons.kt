/*
 * Room loads the course row, then every lesson row whose courseId equals the course id.
 */
package com.alnetor.ewaapp.courses.classic.data.database.model.course

import androidx.room.Embedded
import androidx.room.Relation

data class CourseWithLessons(
    @Embedded val course: CourseDbModel,
    @Relation(
        parentColumn = "id",
        entityColumn = "courseId"
    )
    val lessons: List<CourseLessonDbModel>
)
