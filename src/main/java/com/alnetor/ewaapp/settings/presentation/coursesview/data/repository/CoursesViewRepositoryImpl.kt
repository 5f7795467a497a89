/*
 * Sends the user's chosen courses view to the server through ApiService and exposes the call as a
 * Completable.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.data.repository

import com.alnetor.ewa_core.domain.User
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.settings.presentation.coursesview.di.CoursesViewScope
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.repository.CoursesViewRepository

import io.reactivex.Completable

import java.util.Locale

import javax.inject.Inject

@CoursesViewScope
class CoursesViewRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : CoursesViewRepository {

    override fun setCoursesView(
        coursesView: User.CoursesView
    ): Completable =
        apiService.sendCoursesView(
            CoursesViewBody(coursesView.name.lowercase(Locale.getDefault()))
        )
}
