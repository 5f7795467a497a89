/*
 * Implements the lesson repository over two network sources: completing a lesson turns the
 * exercise map into a request body and sends it through the learning API on the IO scheduler,
 * while loading a lesson goes to the lesson service and rejects replies without exercises.
 */
package com.alnetor.ewaapp.presentation.lesson.data.repository

import com.alnetor.ewaapp.data.bindWithDetails
import com.alnetor.ewaapp.data.network.api.LearningApi
import com.alnetor.ewaapp.data.network.model.lesson.CompleteLessonBody
import com.alnetor.ewaapp.presentation.lesson.data.entity.LessonResponse
import com.alnetor.ewaapp.presentation.lesson.data.net.LessonService
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LessonRepositoryImpl @Inject constructor(
    private val lessonService: LessonService,
    private val learningApi: LearningApi
) : LessonRepository {
    override fun completeLesson(exercises: Map<String, Int>): Completable {
        // Each map entry becomes one exercise with the key as uuid and the value as errorsCount,
        // so {"x" to 2} yields Exercise(uuid = "x", errorsCount = 2), and an empty map sends an
        // empty list.
        val request = CompleteLessonBody(
            exercises.map { ex ->
                CompleteLessonBody.Exercise(
                    uuid = ex.key,
                    errorsCount = ex.value
                )
            }
        )
        return learningApi.completeLesson(request)
            .bindWithDetails()
            .subscribeOn(Schedulers.io())
    }

    override fun getLessonWithExercisesById(lessonId: String): Single<LessonResponse> {
        return lessonService.getLessonWithExercisesById(lessonId)
            .doOnSuccess {
                // A missing result, lesson or exercise list counts as empty; the thrown exception
                // becomes the Single's error, so subscribers never receive a lesson without
                // exercises.
                if (it?.result?.lesson?.exercises.isNullOrEmpty()) {
                    throw IllegalStateException("Lesson response invalidate. LessonId: $lessonId")
                }
            }
    }
}
