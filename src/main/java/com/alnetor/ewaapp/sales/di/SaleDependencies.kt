/*
 * Lists the objects the sale component takes from its parent: application, localized resources,
 * remote config, subscription and payment data, analytics, preferences, sale and user logic, and
 * the database provider factory.
 */
package com.alnetor.ewaapp.sales.di

import android.app.Application
import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.remoteconfig.RemoteConfigUseCase

/**
 * SaleActivity casts EwaApp.appComponent to this interface, so the application component must
 * implement it or the cast throws ClassCastException at runtime.
 */
interface SaleDependencies {

    fun provideApplication(): Application

    fun provideL10nResourcesProvider(): L10nResourcesProvider

    fun provideRemoteConfigUseCase(): RemoteConfigUseCase

    fun provideSubscriptionRepository(): SubscriptionRepository

    fun provideEventsLogger(): EventsLogger

    fun providePreferencesManager(): PreferencesManager

    fun providePackageAnalyser(): PackageAnalyser

    fun provideErrorHandler(): ErrorHandler

    fun providePayloadCollector(): PayloadCollector

    fun providePayloadProvider(): PayloadProvider

    /**
     * Exposes SaleInteractor, whose reads purge overdue plans before answering.
     */
    fun provideSaleInteractor(): SaleInteractor

    fun provideDbProviderFactory(): DbProviderFactory

    fun provideUserInteractor(): UserInteractor
}
