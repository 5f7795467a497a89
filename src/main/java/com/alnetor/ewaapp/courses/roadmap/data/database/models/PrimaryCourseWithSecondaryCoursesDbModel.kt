/*
 * Nests a primary course over secondary courses, each holding its own lessons.
 */
package com.alnetor.ewaapp.courses.roadmap.data.database.models

data class PrimaryCourseWithSecondaryCoursesDbModel(
    val course: RoadmapCourseDbModel.Primary,
    val courses: List<CourseWithLessonsDbModel>
)
