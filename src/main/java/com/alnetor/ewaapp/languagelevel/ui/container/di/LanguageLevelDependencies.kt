/*
 * Lists what the host must provide to the language-level component. Dagger treats each
 * parameterless method here as a binding for its return type. Only the types and qualifiers
 * matter, not the method names.
 */
package com.alnetor.ewaapp.languagelevel.ui.container.di

import android.content.Context
import androidx.work.WorkManager
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.languagelevel.ui.components.SkipClicksCallback
import com.alnetor.ewaapp.languagelevel.ui.components.ToolbarImpl
import com.alnetor.ewaapp.languagelevel.ui.result.StartLearningClicksCallback
import com.alnetor.ewaapp.presentation.lesson.domain.LessonRepository
import com.alnetor.ewaapp.utils.InternetState
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.remoteconfig.RemoteConfigUseCase
import javax.inject.Named
import retrofit2.Retrofit

interface LanguageLevelDependencies {
    fun provideContext(): Context
    fun provideSkipClicksCallback(): SkipClicksCallback
    fun provideStartLearningClicksCallback(): StartLearningClicksCallback
    @Named("WelcomeFragmentToolbarParameters")
    fun provideWelcomeFragmentToolbarParameters(): ToolbarImpl.Parameters


    fun provideLessonRepository(): LessonRepository
    /**
     * This is paired with the welcome toolbar parameters above, so the two names must stay
     * distinct.
     */
    @Named("UserLanguageLevelFragmentToolbarParameters")
    fun provideUserLanguageLevelFragmentToolbarParameters(): ToolbarImpl.Parameters
    fun provideInternetState(): InternetState
    fun provideErrorHandler(): ErrorHandler

    fun provideUserInteractor(): UserInteractor
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun getWorkManager(): WorkManager
    fun provideRetrofit(): Retrofit
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideEventsLogger(): EventsLogger
}
