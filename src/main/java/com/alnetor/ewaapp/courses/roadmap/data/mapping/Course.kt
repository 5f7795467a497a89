/*
 * Converts the course roadmap between shapes: network responses become database models, and
 * database models become domain Course and Lesson entities. The tree has two levels. A primary
 * course holds secondary courses, and each secondary course holds lessons. Each level has its own
 * converter, which calls the converter one level down. The network converters return null rather
 * than throwing when a required field is missing, so the parent's mapNotNull drops a bad node and
 * keeps its valid siblings.
 */
package com.alnetor.ewaapp.courses.roadmap.data.mapping

import androidx.core.net.toUri

import com.alnetor.ewaapp.courses.common.data.network.models.CourseApiResponse
import com.alnetor.ewaapp.courses.common.data.network.models.CourseLessonApiResponse
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.roadmap.data.database.models.CourseWithLessonsDbModel
import com.alnetor.ewaapp.courses.roadmap.data.database.models.PrimaryCourseWithSecondaryCoursesDbModel
import com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapCourseDbModel
import com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapLessonDbModel

/**
 * If any required field is null, its !! throws and the catch returns null for the whole roadmap,
 * secondary courses included. Only the xlarge image variant is kept.
 */
fun CourseApiResponse<CourseApiResponse<CourseLessonApiResponse>>.toDbModel(): PrimaryCourseWithSecondaryCoursesDbModel? {
    return try {
        val roadmap = RoadmapCourseDbModel.Primary(
            id = id!!,
            number = number!!,
            isAdult = isAdult!!,
            origin = origin!!,
            title = title!!,
            description = description!!,
            imageUri = image?.xlarge,
            backgroundImageUri = backgroundImage?.xlarge,
            isCompleted = isCompleted!!,
        )
        PrimaryCourseWithSecondaryCoursesDbModel(
            course = roadmap,
            courses = children.orEmpty().mapNotNull {
                // Here this is the primary course, so each secondary course records its id as
                // parentCourseId. A child that fails to convert is skipped: three children with
                // one missing a title yield two secondary courses.
                it.toDbModel(parentCourseId = this.id)
            },
        )
    } catch (ex: Exception) {
        null
    }
}

/**
 * Follows the same null-on-missing-field rule as the primary converter, but the result is tied to
 * parentCourseId and carries lessons instead of courses.
 */
fun CourseApiResponse<CourseLessonApiResponse>.toDbModel(parentCourseId: String): CourseWithLessonsDbModel? {
    return try {
        val roadmap = RoadmapCourseDbModel.Secondary(
            parentCourseId = parentCourseId,
            id = id!!,
            number = number!!,
            isAdult = isAdult!!,
            origin = origin!!,
            title = title!!,
            description = description!!,
            imageUri = image?.xlarge,
            backgroundImageUri = backgroundImage?.xlarge,
            isCompleted = isCompleted!!,
        )
        CourseWithLessonsDbModel(
            course = roadmap,
            lessons = children.orEmpty().mapNotNull {
                it.toDbModel()
            },
        )
    } catch (ex: Exception) {
        null
    }
}

/**
 * Every field except image is required; image is null when the response has no image.
 */
fun CourseLessonApiResponse.toDbModel(): RoadmapLessonDbModel? {
    return try {
        RoadmapLessonDbModel(
            id = id!!,
            courseId = courseId!!,
            origin = origin!!,
            title = title!!,
            isFree = isFree!!,
            isAdult = isAdult!!,
            hasAdultContent = hasAdultContent!!,
            promoAction = promoAction!!,
            image = image?.xlarge,
            isCompleted = isCompleted!!,
            isLocked = isLocked!!,
            starsEarned = starsEarned!!,
        )
    } catch (ex: Exception) {
        null
    }
}

/**
 * Cannot fail, because the stored values are already non-null. Image strings are parsed with
 * toUri, and the two unnamed positional arguments are always passed as 0.
 */
fun PrimaryCourseWithSecondaryCoursesDbModel.toEntity(): Course<Course<Lesson>> {
    return Course(
        id = course.id,
        number = course.number,
        isAdult = course.isAdult,
        origin = course.origin,
        title = course.title,
        description = course.description,
        imageUri = course.imageUri?.toUri(),
        backgroundImageUri = course.backgroundImageUri?.toUri(),
        isCompleted = course.isCompleted,
        0,
        0,
        children = courses.map { courseWithLesson -> courseWithLesson.toEntity() }
    )
}

fun CourseWithLessonsDbModel.toEntity(): Course<Lesson> {
    return Course(
        id = course.id,
        number = course.number,
        isAdult = course.isAdult,
        origin = course.origin,
        title = course.title,
        description = course.description,
        imageUri = course.imageUri?.toUri(),
        backgroundImageUri = course.backgroundImageUri?.toUri(),
        isCompleted = course.isCompleted,
        0,
        0,
        children = lessons.map { lesson -> lesson.toEntity() }
    )
}

/**
 * The image string becomes a Uri, or null if there is none, and the last positional argument is
 * always 0.0.
 */
fun RoadmapLessonDbModel.toEntity(): Lesson {
    return Lesson(
        id = id,
        courseId = courseId,
        origin = origin,
        title = title,
        isFree = isFree,
        isAdult = isAdult,
        hasAdultContent = hasAdultContent,
        promoAction = promoAction,
        image = image?.toUri(),
        isCompleted = isCompleted,
        isLocked = isLocked,
        starsEarned = starsEarned,
        0.0
    )
}
