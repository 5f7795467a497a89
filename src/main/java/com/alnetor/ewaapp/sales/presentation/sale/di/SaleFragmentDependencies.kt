/*
 * Defines the contract the sale fragment's component reads its outside objects from. Dagger calls
 * these provide methods when injecting the fragment, so each returned type can be injected without
 * a module. Whoever calls the component factory must pass an implementation that returns every one
 * of them.
 */
package com.alnetor.ewaapp.sales.presentation.sale.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface SaleFragmentDependencies {

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    fun providePaymentController(): PaymentController

    fun providePayloadCollector(): PayloadCollector

    fun providePackageAnalyser(): PackageAnalyser

    fun provideL10nResourcesProvider(): L10nResourcesProvider

    fun provideErrorHandler(): ErrorHandler

    fun provideEventsLogger(): EventsLogger

    fun provideSaleInteractor(): SaleInteractor
}
