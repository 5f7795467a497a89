/*
 * Contract for saving a chosen courses view, with completion or failure reported through an RxJava
 * Completable.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.domain.repository

import com.alnetor.ewa_core.domain.User
import io.reactivex.Completable

interface CoursesViewRepository{
    fun setCoursesView(coursesView: User.CoursesView): Completable
}
