/*
 * Dagger module for the courses view: it binds the repository interface to its implementation and
 * builds the feature from that repository, the user's coursesView value, the logger and the error
 * handler, each kept once per component.
 */
package com.alnetor.ewaapp.settings.presentation.coursesview.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.settings.presentation.coursesview.data.repository.CoursesViewRepositoryImpl
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.feature.CoursesViewFeature
import com.alnetor.ewaapp.settings.presentation.coursesview.domain.repository.CoursesViewRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class CoursesViewModule {

    @Binds
    @CoursesViewScope
    abstract fun provideCoursesViewRepository(impl: CoursesViewRepositoryImpl): CoursesViewRepository

    @Module
    companion object {

        @Provides
        @CoursesViewScope
        @JvmStatic
        fun provideCoursesViewFeature(
            repository: CoursesViewRepository,
            userInteractor: UserInteractor,
            eventsLogger: EventsLogger,
            errorHandler: ErrorHandler
        ): CoursesViewFeature = CoursesViewFeature(
            repository,
            userInteractor.getUser().coursesView,
            eventsLogger,
            errorHandler
        )
    }
}
