/*
 * Converts course and lesson progress between Room models and domain entities in both directions.
 * Reading replaces null database fields with defaults, so a round trip can turn a stored null into
 * 0.0 or -1.
 */
package com.alnetor.ewaapp.courses.common.data.mapping

import com.alnetor.ewaapp.courses.common.data.database.models.CourseProgressDbModel
import com.alnetor.ewaapp.courses.common.data.database.models.CourseProgressWithActiveLesson
import com.alnetor.ewaapp.courses.common.data.database.models.LessonProgressDbModel
import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress

/**
 * Always leaves lastActiveLessonProgress null; the CourseProgressWithActiveLesson overload is the
 * one that keeps a lesson.
 */
fun CourseProgressDbModel.toEntity(): CourseProgress {
    return CourseProgress(
            id = id,
            isActive = isActive,
            lastActiveLessonProgress = null
    )
}

/**
 * A row with null progress and a null section maps to progress 0.0 and lastActiveSection -1.
 */
fun LessonProgressDbModel.toEntity(): LessonProgress {
    return LessonProgress(
            id = id,
            courseId = courseId,
            progress = progress ?: 0.0,
            lastActiveSection = lastActiveSection ?: -1,
            isActive = isActive
    )
}

fun CourseProgressWithActiveLesson.toEntity(): CourseProgress {
    return CourseProgress(
            id = courseProgress.id,
            isActive = courseProgress.isActive,
            lastActiveLessonProgress = lessonProgress?.toEntity()
    )
}

/**
 * The lesson part is null when the entity has no last active lesson, matching the nullable
 * relation field.
 */
fun CourseProgress.toDbModel(): CourseProgressWithActiveLesson {
    return CourseProgressWithActiveLesson(
            courseProgress = CourseProgressDbModel(
                    id = id,
                    isActive = isActive
            ),
            lessonProgress = lastActiveLessonProgress?.toDbModel()
    )
}

fun LessonProgress.toDbModel(): LessonProgressDbModel {
    return LessonProgressDbModel(
            id = id,
            courseId = courseId,
            progress = progress,
            lastActiveSection = lastActiveSection,
            isActive = isActive
    )
}
