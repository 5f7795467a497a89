/*
 * Lists the application-wide objects the vocabulary test component takes from outside; the
 * injector casts the app component to this interface, so that component must implement it or the
 * cast throws ClassCastException.
 */
package com.alnetor.ewaapp.presentation.vocabulary.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface VocabularyTestDependencies {
    fun provideApiService(): ApiService
    fun provideErrorHandler(): ErrorHandler
    fun provideEventsLogger(): EventsLogger
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
}
