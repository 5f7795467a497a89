/*
 * Pairs a secondary roadmap course with its lessons in one immutable value.
 */
package com.alnetor.ewaapp.courses.roadmap.data.database.models

data class CourseWithLessonsDbModel(
    val course: RoadmapCourseDbModel.Secondary,
    val lessons: List<RoadmapLessonDbModel>
)
