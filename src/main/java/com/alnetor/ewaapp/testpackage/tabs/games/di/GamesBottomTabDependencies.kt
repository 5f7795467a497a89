/*
 * Contract that a parent must fulfil to build the games tab component; Dagger treats each method
 * as a provision, so its return type becomes injectable inside the tab's graph alongside the
 * module's bindings.
 */
package com.alnetor.ewaapp.testpackage.tabs.games.di

import android.content.Context
import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.navigation.EwaRouter
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface GamesBottomTabDependencies {
    fun provideUserInteractor(): UserInteractor
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideDeeplinkManager(): DeeplinkManager
    fun provideErrorHandler(): ErrorHandler
    /**
     * The module wraps this router in the tab's own FlowRouter.
     */
    fun provideEwaRouter(): EwaRouter
    fun provideLanguageInteractorFacade(): LanguageInteractorFacade
    fun provideContext(): Context
    fun providePreferencesManager(): PreferencesManager
    fun provideEventsLogger(): EventsLogger
}
