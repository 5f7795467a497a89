/*
 * Declares the classic-course repository contract, adding to CommonCoursesRepository a loadCourses
 * stream that emits lists of Lesson courses.
 */
package com.alnetor.ewaapp.courses.classic.domain.repository

import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository

import io.reactivex.Observable

interface CoursesRepository: CommonCoursesRepository {
    fun loadCourses(): Observable<List<Course<Lesson>>>
}
