/*
 * Lists the objects the settings tab graph receives from outside. SettingsBottomTabComponent
 * declares this interface as a component dependency, so Dagger calls these provision methods
 * whenever a binding of one of these types is needed inside the tab. The component factory cannot
 * be called without an implementation, so the creator must supply every object listed here.
 */
package com.alnetor.ewaapp.testpackage.tabs.settings.di

import com.alnetor.deeplinks_domain.DeeplinkManager
import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.testpackage.appfragment.AppCoordinator
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.navigation.EwaRouter
import com.alnetor.remoteconfig.RemoteConfigUseCase

/**
 * These are plain, unqualified provision methods, so each type can come from only one source in
 * the tab graph. A module binding of the same type would clash with it.
 */
interface SettingsBottomTabDependencies {
    fun provideSaleInteractor(): SaleInteractor
    fun provideApiService(): ApiService
    fun provideSessionController(): SessionController
    fun provideUserInteractor(): UserInteractor
    fun provideErrorHandler(): ErrorHandler
    /**
     * SettingsBottomTabModule wraps this app-level router in a FlowRouter, which becomes the tab's
     * own Cicerone router.
     */
    fun provideEwaRouter(): EwaRouter
    fun provideLanguageInteractorFacade(): LanguageInteractorFacade
    fun provideAppCoordinator(): AppCoordinator
    fun providePreferencesManager(): PreferencesManager
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideDeeplinkManager(): DeeplinkManager
    fun provideEventsLogger(): EventsLogger
    fun provideLocalNotificationExerciseInteractor(): LocalNotificationExerciseInteractor
    fun provideRemoteConfigHelper(): RemoteConfigHelper
    fun provideL10nResourcesProvider(): L10nResourcesProvider
}
