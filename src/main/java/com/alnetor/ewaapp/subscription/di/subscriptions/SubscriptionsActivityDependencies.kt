/*
 * Lists the objects the subscription component takes from outside its own modules. Dagger reads
 * each method here from the instance passed to the component factory.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions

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
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.ewaapp.utils.rx.bus.RxBus
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface SubscriptionsActivityDependencies {

    fun provideApplication(): Application
    fun provideErrorHandler(): ErrorHandler
    fun providePreferencesManager(): PreferencesManager
    fun provideSubscriptionRepository(): SubscriptionRepository
    fun provideEventsLogger(): EventsLogger
    fun provideDbProviderFactory(): DbProviderFactory
    fun provideRemoteConfigUseCase(): RemoteConfigUseCase
    fun providePayloadProvider(): PayloadProvider
    fun providePayloadCollector(): PayloadCollector
    fun providePackageAnalyser(): PackageAnalyser
    fun provideL10nResourcesProvider(): L10nResourcesProvider
    fun provideRxBus(): RxBus
    fun provideSaleInteractor(): SaleInteractor
    fun provideRemoteConfigHelper(): RemoteConfigHelper
    fun provideUserInteractor(): UserInteractor
}
