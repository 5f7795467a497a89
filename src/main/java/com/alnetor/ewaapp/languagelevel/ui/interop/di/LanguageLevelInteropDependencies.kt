/*
 * Lists what the host app must supply to the interop component. Dagger treats each no-argument
 * method as a provision, and anything not listed here cannot be injected in this scope.
 */
package com.alnetor.ewaapp.languagelevel.ui.interop.di

import android.content.Context
import androidx.work.WorkManager
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.courses.common.domain.repository.CourseProgressRepository
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.remoteconfig.RemoteConfigUseCase
import retrofit2.Retrofit

interface LanguageLevelInteropDependencies {

    fun provideContext(): Context

    fun providePreferencesManager(): PreferencesManager

    fun provideErrorHandler(): ErrorHandler

    fun provideInternetState(): InternetState

    fun provideEventsLogger(): EventsLogger

    fun provideL10nResourcesProvider(): L10nResourcesProvider

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    fun provideRetrofit(): Retrofit

    fun provideLessonRepository(): LessonRepository

    /**
     * The interop bindings need this repository to mark a lesson active before it opens.
     */
    fun provideCourseProgressRepository(): CourseProgressRepository

    fun getWorkManager(): WorkManager

    fun provideUserInteractor(): UserInteractor
}
