/*
 * Declares what the dashboard component takes from outside its own graph. Dagger turns each
 * provision method's return type into a binding inside MainDashboardComponent, so the module and
 * fragment can inject these objects without constructing them.
 */
package com.alnetor.ewaapp.presentation.dashboard.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.testpackage.tabs.words.WordsCoordinator
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface MainDashboardDependencies {

   fun provideLanguageInteractorFacade(): LanguageInteractorFacade

   fun provideUserInteractor(): UserInteractor

   fun provideUserRepository(): UserRepository

   fun providePreferencesManager(): PreferencesManager

   /**
    * Dagger binds by return type and ignores the method name, so this provides WordsCoordinator.
    */
   fun provideCoordinator(): WordsCoordinator

   fun provideRemoteConfigUseCase(): RemoteConfigUseCase

   fun provideErrorHandler(): ErrorHandler

   fun provideEventsLogger(): EventsLogger

   fun provideUsageTimeController(): UsageTimeController
}
