/*
 * Lists the objects that the choose-language component receives rather than builds. Each method
 * becomes a binding that the module's provider can request, and the implementation passed to the
 * component factory decides the actual instances.
 */
package com.alnetor.ewaapp.chooselanguage.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.memento.domain.MementoRepository

interface ChooseLanguageDependencies {
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    
    fun provideErrorHandler(): ErrorHandler
    
    fun provideLanguageInteractorFacade(): LanguageInteractorFacade

    fun provideEventsLogger(): EventsLogger

    fun provideCourseProgressRepository(): CourseProgressRepository

    fun provideMementoRepository(): MementoRepository

    fun provideLessonWordsRepository(): LessonWordsRepository

    fun provideCoursesRepository(): CoursesRepository

    fun provideUserInteractor(): UserInteractor
}
