/*
 * Lists the objects the game-choosing component takes from outside its own graph. Dagger turns
 * each method's return type into a binding that ChooseGameModule's providers can receive. An
 * implementation of this interface is passed to ChooseGameComponent.Factory.create.
 */
package com.alnetor.ewaapp.games.choosegame.di

import android.content.Context
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.navigation.FlowRouter
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface ChooseGameDependencies {
    fun provideContext(): Context
    fun providePreferencesManager(): PreferencesManager
    fun provideEventsLogger(): EventsLogger
    fun provideUserInteractor(): UserInteractor
    fun provideErrorHandler(): ErrorHandler
    fun provideLanguageInteractorFacade(): LanguageInteractorFacade
    fun provideFlowRouter(): FlowRouter
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
}
