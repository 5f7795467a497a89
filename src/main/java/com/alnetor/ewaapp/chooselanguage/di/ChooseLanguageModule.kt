/*
 * Tells Dagger how to build the choose-language presenter from the objects exposed by
 * ChooseLanguageDependencies.
 */
package com.alnetor.ewaapp.chooselanguage.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.chooselanguage.presentation.ChooseLanguagePresenter
import com.alnetor.ewaapp.courses.classic.domain.repository.CoursesRepository
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.memento.domain.MementoRepository
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object ChooseLanguageModule {
    @JvmStatic
    @Provides
    @ChooseLanguageScope
    fun provideChooseLanguagePresenter(
        languageInteractor: LanguageInteractorFacade,
        userInteractor: UserInteractor,
        l10nResourcesProvider: L10nResourcesProvider,
        errorHandler: ErrorHandler,
        eventsLogger: EventsLogger,
        courseProgressRepository: CourseProgressRepository,
        mementoRepository: MementoRepository,
        lessonWordsRepository: LessonWordsRepository,
        coursesRepository: CoursesRepository
    ): ChooseLanguagePresenter =
        ChooseLanguagePresenter(
            languageInteractor,
            userInteractor,
            l10nResourcesProvider,
            errorHandler,
            eventsLogger,
            courseProgressRepository,
            mementoRepository,
            lessonWordsRepository,
            coursesRepository
        )
}
