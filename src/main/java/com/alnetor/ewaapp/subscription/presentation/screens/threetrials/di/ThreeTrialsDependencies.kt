/*
 * Lists every object the three-trials component takes from outside. Dagger turns each provide
 * method's return type into a binding that ThreeTrialsModule and the fragment's injection can use.
 * An implementation must be passed to ThreeTrialsComponent.Factory.create before injection. The
 * generated component calls a method whenever it needs that binding, so the implementation decides
 * whether a shared or a fresh instance comes back.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di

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

interface ThreeTrialsDependencies {
    fun provideUserInteractor(): UserInteractor
    fun providePaymentController(): PaymentController
    fun provideErrorHandler(): ErrorHandler
    fun provideEventsLogger(): EventsLogger
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun providePackageAnalyser(): PackageAnalyser
    fun providePayloadCollector(): PayloadCollector
    fun providePayloadProvider(): PayloadProvider
    fun provideRemoteConfigHelper(): RemoteConfigHelper
    fun provideSubscriptionsParamsProvider(): SubscriptionsParamsProvider
    fun providePreferencesManager(): PreferencesManager
}
