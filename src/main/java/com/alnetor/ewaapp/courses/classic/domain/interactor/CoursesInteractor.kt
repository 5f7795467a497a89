/*
 * Passes course requests straight to CoursesRepository. getCourses returns the repository's
 * loadCourses stream and dropCache returns its clearCourses completable, with no transformation in
 * between.
 */
package com.alnetor.ewaapp.courses.classic.domain.interactor

import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson

import io.reactivex.Completable
import io.reactivex.Observable

class CoursesInteractor(
    private val coursesRepository: CoursesRepository
) {
    fun getCourses(): Observable<List<Course<Lesson>>> {
        return coursesRepository.loadCourses()
    }

    fun dropCache(): Completable {
        return coursesRepository.clearCourses()
    }
}
