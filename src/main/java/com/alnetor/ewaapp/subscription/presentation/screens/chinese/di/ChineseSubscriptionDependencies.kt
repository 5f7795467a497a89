/*
 * Lists the objects that the Chinese subscription component cannot build itself and must receive
 * from its host. Dagger exposes the return type of each provide method here as a binding that
 * ChineseSubscriptionModule can request.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.chinese.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.remoteconfig.RemoteConfigUseCase

/**
 * An implementation is passed to ChineseSubscriptionComponent.Factory.create. The implementer owns
 * and creates these instances, so their lifetimes are set outside the component and are not
 * limited by ChineseSubscriptionScope.
 */
interface ChineseSubscriptionDependencies {

    fun provideUserInteractor(): UserInteractor

    fun providePaymentController(): PaymentController

    fun provideErrorHandler(): ErrorHandler

    fun provideEventsLogger(): EventsLogger

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun providePackageAnalyser(): PackageAnalyser
    fun providePayloadProvider(): PayloadProvider
    fun providePayloadCollector(): PayloadCollector
    fun provideRemoteConfigHelper(): RemoteConfigHelper
    fun providePreferencesManager(): PreferencesManager
}
