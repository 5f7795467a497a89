/*
 * Contract for asynchronously looking up the lesson that follows a given lesson within a course.
 */
package com.alnetor.ewaapp.presentation.resulting

import com.alnetor.ewaapp.courses.common.domain.entity.Lesson

import io.reactivex.Maybe

interface NextLessonProvider {
    fun provideNextLessonId(currentCourseId: String, currentLessonId: String): Maybe<Lesson>
}
