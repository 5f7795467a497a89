/*
 * Lists what the book reader component needs from the rest of the app. Dagger treats each method
 * here as a binding for its return type, so the implementation passed to the component factory
 * supplies those objects to the module's providers.
 */
package com.alnetor.ewaapp.books_old.reader.di

import android.content.Context

import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.api.QdslHelper
import com.alnetor.ewaapp.audiobook.domain.AudiobookControl
import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.utils.speaking.Speaker
import com.alnetor.remoteconfig.RemoteConfigUseCase

/**
 * Bindings are keyed by return type alone, and method names play no part. A second method
 * returning a type already listed, or a type BookReaderModule also provides, makes Dagger report a
 * duplicate binding.
 */
interface BookReaderDependencies {
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideUserInteractor(): UserInteractor
    fun provideApiService() : ApiService
    fun provideErrorHandler(): ErrorHandler
    fun provideAudiobookControl(): AudiobookControl
    fun provideAudiobookRepository(): AudiobookRepository
    fun provideEventsLogger(): EventsLogger
    fun provideQdslHelper(): QdslHelper
    fun providePreferencesManager(): PreferencesManager
    fun provideSpeaker(): Speaker
    fun provideContext(): Context
    fun provideSaleInteractor(): SaleInteractor
    fun provideInstallDateStorageHelper(): InstallDateStorageHelper
    fun provideDeeplinkManager() : DeeplinkManager
}
