/*
 * Lists what the enclosing graph must supply so that BottomNavigationComponent can be built.
 * Dagger turns the return type of each provision method into a binding available inside the
 * component and its module. The component also implements four tab dependency interfaces, so
 * anything those interfaces expose has to be satisfiable from these bindings or from
 * BottomNavigationModule, or the component fails to compile. Several bindings feed the shown code
 * directly: AndroidTimeCapsule and UserInteractor go into provideBottomNavigationFeature, and
 * EventsLogger, SubSessionFeature and UserInteractor go into the middleware.
 */
package com.alnetor.ewaapp.testpackage.bottomnavigation.di

import android.content.Context
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewa_core.language.LanguageUseCase
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao
import com.alnetor.ewaapp.courses.classic.data.network.api.ClassicCoursesApi
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.session.subsession.SubSessionFeature
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.inappupdates.InAppUpdate
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.navigation.EwaRouter
import com.alnetor.remoteconfig.RemoteConfigUseCase
import retrofit2.Retrofit

/**
 * Dagger matches these bindings by return type, not by method name, so renaming a method here does
 * not change which binding gets used.
 */
interface BottomNavigationDependencies {

    fun provideContext(): Context

    fun provideEwaRouter(): EwaRouter

    fun provideSessionController(): SessionController

    fun providePreferencesManager(): PreferencesManager

    fun provideInternetState(): InternetState

    fun provideErrorHandler(): ErrorHandler

    fun provideInstallDateStorageHelper(): InstallDateStorageHelper

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    fun provideGoogleInAppUpdate(): InAppUpdate

    fun provideRemoteConfigHelper(): RemoteConfigHelper

    fun provideShareContent(): ShareContent

    fun provideL10nResourcesProvider(): L10nResourcesProvider

    /**
     * The middleware logs every tab-visit event through this logger.
     */
    fun provideEventsLogger(): EventsLogger

    fun provideRxBus(): RxBus

    fun provideUsageTimeController(): UsageTimeController

    fun provideDeeplinkManager(): DeeplinkManager

    fun provideRateAppController(): RateAppController

    fun provideLocalNotificationExerciseInteractor(): LocalNotificationExerciseInteractor

    fun provideAudiobookControl(): AudiobookControl

    fun provideRetrofit(): Retrofit

    fun provideApiService(): ApiService

    fun provideClassicCoursesApi(): ClassicCoursesApi

    fun provideRoadmapRepository(): RoadmapRepository

    fun provideCoursesDao(): CoursesDao

    fun provideCourseProgressRepository(): CourseProgressRepository

    fun provideLessonWordsRepository(): LessonWordsRepository

    fun provideUserRepository(): UserRepository

    fun provideCommonCoursesRepository(): CommonCoursesRepository

    fun provideLessonRepository(): LessonRepository

    fun provideSaleInteractor(): SaleInteractor

    /**
     * UserInteractor has two uses. The module reads the user once, when it creates the feature,
     * and the middleware reads it again each time the courses tab is selected.
     */
    fun provideUserInteractor(): UserInteractor

    fun provideLanguageInteractorFacade(): LanguageInteractorFacade

    fun provideAppCoordinator(): AppCoordinator

    /**
     * This AndroidTimeCapsule from MVICore is passed straight into the BottomNavigationFeature
     * constructor.
     */
    fun provideAndroidTimeCapsule(): AndroidTimeCapsule

    /**
     * SubSessionFeature comes from the outer graph rather than being created in this component.
     * Tab selections therefore change the sub-session on the instance the outer graph supplies.
     */
    fun provideSubSessionFeature(): SubSessionFeature

    fun provideLanguageUseCase(): LanguageUseCase
}
