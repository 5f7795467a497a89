/*
 * Lists the objects the courses tab graph takes from outside. Dagger turns each provision method
 * into a binding of CoursesBottomTabComponent, so module providers and injected fragments can
 * request these types directly. Whoever builds the component through its factory passes in an
 * implementation of this interface.
 */
package com.alnetor.ewaapp.testpackage.tabs.courses.di

import android.content.Context
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.navigation.EwaRouter
import com.alnetor.remoteconfig.RemoteConfigUseCase

/**
 * Removing a method breaks compilation if any binding in the graph still needs that type, because
 * Dagger reaches component dependencies only through these provision methods.
 */
interface CoursesBottomTabDependencies {

    /**
     * provideCicerone wraps this router in a FlowRouter, so the tab's local router sits on top of
     * it.
     */
    fun provideEwaRouter(): EwaRouter
    fun provideUserInteractor(): UserInteractor
    fun provideClassicCoursesApi(): ClassicCoursesApi
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideRateAppController(): RateAppController
    fun provideErrorHandler(): ErrorHandler
    fun provideInternetState(): InternetState
    fun provideEventsLogger(): EventsLogger
    fun provideInstallDateStorageHelper(): InstallDateStorageHelper
    fun providePreferencesManager(): PreferencesManager
    fun provideLanguageInteractorFacade(): LanguageInteractorFacade
    fun provideSaleInteractor(): SaleInteractor
    fun provideSessionController(): SessionController
    fun provideLessonWordsRepository(): LessonWordsRepository
    fun provideCourseProgressRepository(): CourseProgressRepository
    fun provideLessonRepository(): LessonRepository
    fun provideRoadmapRepository(): RoadmapRepository
    fun provideCoursesDao(): CoursesDao
    fun provideDeeplinkManager(): DeeplinkManager
    fun provideShareContent(): ShareContent
    /**
     * This Context has no qualifier, so any unqualified Context request in this graph gets
     * whatever the implementer returns.
     */
    fun provideContext(): Context
}
