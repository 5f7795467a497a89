/*
 * Lists what the settings graph takes from its parent. Dagger reads each provision from the object
 * passed to MainSettingsComponent.Factory.create, so these types are injectable inside
 * MainSettingsScope without being built there.
 */
package com.alnetor.ewaapp.settings.di

import com.alnetor.ewa_core.auth.SessionController
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.domain.interactors.LanguageInteractorFacade
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.notifications.local.domain.exercise.LocalNotificationExerciseInteractor
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.testpackage.tabs.settings.SettingsCoordinator
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface MainSettingsDependencies {

    /**
     * UserInteractor feeds both MainSettingsInteractor and the custom error popup flag in
     * MainSettingsModule.
     */
    fun provideUserInteractor(): UserInteractor
    /**
     * Its config is queried by the user's language code to decide the custom error popup flag.
     */
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    /**
     * ErrorHandler and EventsLogger are passed by the module into AuthControllerImpl.
     */
    fun provideErrorHandler(): ErrorHandler
    fun provideLocalNotificationExerciseInteractor(): LocalNotificationExerciseInteractor
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideApiService(): ApiService
    fun provideSessionController(): SessionController
    fun provideRemoteConfigHelper(): RemoteConfigHelper
    fun provideEventsLogger(): EventsLogger
    fun providePreferencesManager(): PreferencesManager
    fun provideLanguageInteractorFacade(): LanguageInteractorFacade
    fun provideSaleInteractor(): SaleInteractor
    fun provideSettingsCoordinator(): SettingsCoordinator
}
