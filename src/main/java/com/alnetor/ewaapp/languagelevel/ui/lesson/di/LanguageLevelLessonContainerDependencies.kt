/*
 * Lists the services the lesson container component takes from its parent graph. Dagger exposes
 * each provision method and the workManager property as bindings inside the component, so the
 * object passed to the factory must supply all of them.
 */
package com.alnetor.ewaapp.languagelevel.ui.lesson.di

import android.content.Context
import androidx.work.WorkManager
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.utils.InternetState

interface LanguageLevelLessonContainerDependencies {
    fun provideErrorHandler(): ErrorHandler
    fun provideLessonRepository(): LessonRepository
    fun provideContext(): Context
    fun provideAndroidTimeCapsule(): AndroidTimeCapsule
    fun provideUserInteractor(): UserInteractor
    fun provideInternetState(): InternetState
    val workManager: WorkManager
    fun provideEventsLogger(): EventsLogger
}
