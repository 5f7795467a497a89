/*
 * Lists the objects the lesson preview graph takes from outside: error handler, localized
 * resources, courses coordinator, lesson words, sales and course progress.
 */
package com.alnetor.ewaapp.courses.classic.preview.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.testpackage.tabs.courses.CoursesCoordinator
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider

/**
 * LessonPreviewComponent.Factory.create receives an implementation of this interface, and its six
 * provide methods are the graph's only sources for these types.
 */
interface LessonPreviewDependencies {

    fun provideErrorHandler(): ErrorHandler

    fun provideL10nResourcesProvider(): L10nResourcesProvider

    fun provideCoursesCoordinator(): CoursesCoordinator

    fun provideLessonWordsRepository(): LessonWordsRepository

    fun provideSaleInteractor(): SaleInteractor

    fun provideCourseProgressRepository(): CourseProgressRepository
}
