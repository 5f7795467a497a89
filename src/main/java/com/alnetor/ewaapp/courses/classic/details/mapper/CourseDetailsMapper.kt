/*
 * Converts domain lessons into list items for the course details screen.
 */
package com.alnetor.ewaapp.courses.classic.details.mapper

import com.alnetor.ewaapp.courses.classic.details.adapter.models.LessonAdapterItem
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.recyclerview.IListItem

import javax.inject.Inject

class CourseDetailsMapper @Inject constructor() {

    /**
     * Keeps the lesson order and gives every item the same isUserBlocked flag; an empty lesson
     * list yields an empty item list.
     */
    fun map(lessons: List<Lesson>, isUserBlocked: Boolean): List<IListItem> =
            lessons.map { LessonAdapterItem(it.id, it.isFree, it.image, it.title, isUserBlocked, it.starsEarned) }

}
