/*
 * Records a finished lesson in local course data by joining three independent writes into one
 * Completable: mark the lesson completed, store its stars unless the maximum is already earned,
 * and reset its progress.
 */
package com.alnetor.ewaapp.presentation.lesson.domain

import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LocalProgressDelegate @Inject constructor(
    private val coursesRepository: CommonCoursesRepository,
    private val courseProgressRepository: CourseProgressRepository
) {
    fun completeLesson(
        courseId: String,
        lessonId: String,
        starsCount: Int
    ): Completable {
        val markLessonAsCompleted =
            coursesRepository.markLessonAsCompleted(courseId, lessonId)
                .subscribeOn(Schedulers.io())

        val updateStarsForLessonInCourse =
            coursesRepository.isMaxStarsEarnedForLesson(lessonId)
                .filter { isMaxStarsEarned -> !isMaxStarsEarned }
                .flatMapCompletable {
                    coursesRepository.updateStarsForLessonInCourse(
                        courseId, lessonId,
                        starsCount
                    )
                }
                .subscribeOn(Schedulers.io())

        val resetLessonProgress = courseProgressRepository.resetLessonProgress(lessonId)
            .subscribeOn(Schedulers.io())

        // Each part subscribes on the IO scheduler, so list order is not execution order; the
        // result completes after all three finish and errors as soon as any fails.
        return Completable.mergeArray(
            resetLessonProgress,
            updateStarsForLessonInCourse,
            markLessonAsCompleted
        )
    }
}
