/*
 * Declares the RxJava contract for stored course and lesson progress. Single lookups return Maybe,
 * so a missing record can end without a value rather than with an error. The last active course
 * can also be tracked as an ongoing Observable, and saves, activations and resets return
 * Completable.
 */
package com.alnetor.ewaapp.courses.common.domain.repository

import com.alnetor.ewaapp.courses.common.domain.entity.CourseProgress
import com.alnetor.ewaapp.courses.common.domain.entity.LessonProgress
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface CourseProgressRepository {
    fun getLastActiveCourseProgress(): Maybe<CourseProgress>
    fun trackLastActiveCourseProgress(): Observable<CourseProgress>
    fun saveCourseProgress(courseProgress: CourseProgress): Completable
    fun getCourseProgress(courseId: String): Maybe<CourseProgress>
    fun makeCourseActive(courseId: String): Completable
    fun saveLessonProgress(lessonProgress: LessonProgress): Completable
    fun getLessonProgress(lessonId: String): Maybe<LessonProgress>
    fun makeLessonActive(lessonId: String): Completable
    fun resetAllProgress(): Completable
    fun resetLessonProgress(lessonId: String): Completable
}
