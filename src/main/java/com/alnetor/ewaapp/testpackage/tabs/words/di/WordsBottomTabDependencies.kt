package com.alnetor.ewaapp.testpackage.tabs.words.di

import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.domain.repository.UserRepository
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.usagetime.UsageTimeController
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.navigation.EwaRouter
import com.alnetor.remoteconfig.RemoteConfigUseCase

/**
 * Bindings the words tab takes from the enclosing graph: what its coordinator, the dashboard and
 * the statistics screens need and no module of the tab provides.
 */
interface WordsBottomTabDependencies {
    fun provideEwaRouter(): EwaRouter
    fun provideDeeplinkManager(): DeeplinkManager
    fun provideUserInteractor(): UserInteractor
    fun provideUserRepository(): UserRepository
    fun provideLanguageInteractorFacade(): LanguageInteractorFacade
    fun providePreferencesManager(): PreferencesManager
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideErrorHandler(): ErrorHandler
    fun provideEventsLogger(): EventsLogger
    fun provideUsageTimeController(): UsageTimeController
    fun provideRxBus(): RxBus
}
