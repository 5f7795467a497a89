/*
 * Lists what the lesson graph takes from its parent: each method is a provision that Dagger reads
 * by return type, making that object injectable inside LessonComponent and its module. Nothing
 * here is built locally, so the implementation passed to the factory decides each instance's
 * lifetime.
 */
package com.alnetor.ewaapp.presentation.lesson.di

import android.content.Context
import androidx.work.WorkManager
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.courses.classic.domain.repository.LessonWordsRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CommonCoursesRepository
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.courses.roadmap.domain.repository.RoadmapRepository
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface LessonDependencies {
    fun provideLessonWordsRepository(): LessonWordsRepository

    fun provideRemoteConfig(): RemoteConfigUseCase
    fun provideRoadmapRepository(): RoadmapRepository
    /**
     * Since the repository arrives from outside, LessonModule cannot also bind LessonRepository
     * without Dagger reporting a duplicate binding.
     */
    fun provideLessonRepository(): LessonRepository
    fun provideContext(): Context
    fun providePreferencesManager(): PreferencesManager
    fun provideSaleInteractor(): SaleInteractor
    fun provideUserInteractor(): UserInteractor
    /**
     * Together with CommonCoursesRepository below, this supplies the constructor of
     * LocalProgressDelegate.
     */
    fun provideCourseProgressRepository(): CourseProgressRepository
    fun provideDeeplinkManager(): DeeplinkManager
    fun provideEventsLogger(): EventsLogger
    fun provideErrorHandler(): ErrorHandler
    fun provideShareContent(): ShareContent
    fun provideCommonCoursesRepository(): CommonCoursesRepository
    fun provideSessionController(): SessionController
    fun provideInternetState(): InternetState
    fun provideInstallDateStorageHelper(): InstallDateStorageHelper
    /**
     * Dagger keys on the return type, not the method name, so the get prefix changes nothing; this
     * feeds the WorkManager parameter of CompleteLessonDelegate.
     */
    fun getWorkManager(): WorkManager
}
