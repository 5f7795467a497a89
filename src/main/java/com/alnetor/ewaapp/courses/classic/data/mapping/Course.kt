/*
 * Converts course and lesson API responses into database rows, and database rows into the domain
 * Course and Lesson entities. Network data enters through the two toDbModel functions, which
 * return either a fully filled row or null. Stored data leaves through the toEntity pair, where
 * the course mapper hands each lesson to the lesson mapper. Image URL strings become Uri values
 * only on the way out of the database.
 */
package com.alnetor.ewaapp.courses.classic.data.mapping

import android.net.Uri

import com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseDbModel
import com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseLessonDbModel
import com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseWithLessons
import com.alnetor.ewaapp.courses.common.data.network.models.CourseApiResponse
import com.alnetor.ewaapp.courses.common.data.network.models.CourseLessonApiResponse
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson

// Returns null when any required field of the response is missing.
fun CourseApiResponse<CourseLessonApiResponse>.toDbModel(): CourseDbModel? {
    // Each !! throws a NullPointerException when a field is missing, and the catch below turns
    // that into null instead of a partly filled row.
    return try {
        CourseDbModel(
            id = this.id!!,
            origin = this.origin!!,
            title = title!!,
            description = description!!,
            lessonsCount = lessonsTotal!!,
            starsCount = starsTotal!!,
            starsEarned = starsEarned!!,
            isComplete = isCompleted!!,
            image = image?.xlarge,
            backgroundImage = backgroundImage?.xlarge
        )
    } catch (e: Exception) {
        null
    }
}

// Returns null when any required field of the response is missing.
fun CourseLessonApiResponse.toDbModel(): CourseLessonDbModel? {
    // Same pattern as the course mapper: a null in any field except image gives null, so callers
    // must skip or handle rejected lessons.
    return try {
        CourseLessonDbModel(
            lessonId = this.id!!,
            origin = this.origin!!,
            courseId = this.courseId!!,
            title = this.title!!,
            image = this.image?.xlarge,
            isFree = this.isFree!!,
            promoAction = this.promoAction!!,
            starsEarned = this.starsEarned!!,
            isComplete = this.isCompleted!!,
            isLocked = this.isLocked!!,
            progress = this.progress!!,
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * Builds the domain course from a stored course and its lessons, keeping the lessons' list order;
 * number and isAdult are set to 0 and false here rather than read from the row.
 */
fun CourseWithLessons.toEntity(): Course<Lesson> {
    return Course(
        id = this.course.id,
        number = 0,
        isAdult = false,
        origin = this.course.origin,
        title = this.course.title,
        description = this.course.description,
        imageUri = this.course.image?.let { Uri.parse(it) },
        backgroundImageUri = this.course.backgroundImage?.let { Uri.parse(it) },
        isCompleted = this.course.isComplete,
        children = this.lessons.map { it.toEntity() },
        lessonsCount = this.course.lessonsCount,
        starsEarned = this.course.starsEarned,
    )
}

/**
 * Parses the stored image string into a Uri. isAdult and hasAdultContent are always false in
 * lessons built by this mapper.
 */
fun CourseLessonDbModel.toEntity(): Lesson {
    return Lesson(
        id = lessonId,
        courseId = courseId,
        origin = origin,
        title = title,
        isFree = isFree,
        promoAction = promoAction,
        image = image?.let { Uri.parse(it) },
        isCompleted = isComplete,
        starsEarned = starsEarned,
        isLocked = isLocked,
        isAdult = false,
        hasAdultContent = false,
        progress = progress
    )
}
