/*
 * Lists the application-level objects the word-craft component reads from outside its own module.
 * WordCraftInjector supplies them by casting the application component, so that component must
 * implement every method here.
 */
package com.alnetor.ewaapp.games.wordcraftgame.di

import android.content.Context
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.analytics.InstallDateStorageHelper
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.share.ShareContent
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface WordCraftDependencies {
    fun provideContext(): Context
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideInstallDateStorageHelper(): InstallDateStorageHelper
    fun provideEventsLogger(): EventsLogger
    fun providePreferencesManager(): PreferencesManager
    fun provideUserInteractor(): UserInteractor
    fun provideShareContent(): ShareContent
}
