/*
 * Contract for sending a lesson's per-exercise error counts and loading a lesson with its
 * exercises by id.
 */
package com.alnetor.ewaapp.presentation.lesson.domain

import com.alnetor.ewaapp.presentation.lesson.data.entity.LessonResponse
import io.reactivex.Completable
import io.reactivex.Single

interface LessonRepository {
    fun completeLesson(exercises: Map<String, Int>): Completable

    fun getLessonWithExercisesById(lessonId: String): Single<LessonResponse>
}
