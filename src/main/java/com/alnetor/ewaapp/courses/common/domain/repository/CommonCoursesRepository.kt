/*
 * Declares the reactive contract for reading courses and lessons, managing a course cache and
 * recording lesson completion and stars. Reads return RxJava Observables, writes return
 * Completables, and yes-or-no checks return Maybes that may complete without a value.
 */
package com.alnetor.ewaapp.courses.common.domain.repository

import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface CommonCoursesRepository {
    fun getCourseById(courseId: String): Observable<Course<Lesson>>
    fun getCourseFromCacheById(courseId: String): Observable<Course<Lesson>>
    fun clearCourses(): Completable
    fun fillCache(): Completable
    fun isCacheMissed(): Maybe<Boolean>
    fun markLessonAsCompleted(courseId: String, lessonId: String): Completable
    fun getLessonById(lessonId: String): Observable<Lesson>

    fun isMaxStarsEarnedForLesson(lessonId: String): Maybe<Boolean>
    fun updateStarsForLessonInCourse(courseId: String, lessonId: String, stars: Int): Completable
}
