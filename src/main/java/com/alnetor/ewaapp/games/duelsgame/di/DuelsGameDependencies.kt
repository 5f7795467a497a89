/*
 * Lists the app-level objects that the duels game component takes from outside its own module.
 * DuelsGameInjector satisfies this by casting the application component, so that component must
 * implement every method here.
 */
package com.alnetor.ewaapp.games.duelsgame.di

import android.content.Context
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.google.gson.Gson

interface DuelsGameDependencies {
    /**
     * Dagger exposes each provision method here as a binding inside the duels component.
     */
    fun provideSessionController(): SessionController

    fun provideApiService(): ApiService

    fun providePreferencesManager(): PreferencesManager

    fun provideUserInteractor(): UserInteractor

    fun provideEventsLogger(): EventsLogger

    fun provideInstallDateStorageHelper() : InstallDateStorageHelper

    fun provideErrorHandler(): ErrorHandler

    fun provideGson(): Gson

    fun provideContext(): Context

    fun provideShareContent(): ShareContent

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
}
