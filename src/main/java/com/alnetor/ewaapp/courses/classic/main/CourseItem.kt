/*
 * Wraps one course as a MainCoursesItem so that mainCoursesDelegate can render it.
 */
package com.alnetor.ewaapp.courses.classic.main

import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson

data class CourseItem(
    val course: Course<Lesson>
) : MainCoursesItem()
