/*
 * Supplies the single binding that the Chinese subscription component adds itself: a
 * SubscriptionsPresenter assembled from bindings that ChineseSubscriptionDependencies exposes.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.chinese.di

import com.alnetor.ewaapp.ErrorHandler
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.presentation.screens.base.SubscriptionsPresenter
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.ewaapp.utils.l10n.L10nResourcesProvider
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.remoteconfig.RemoteConfigUseCase

import dagger.Module
import dagger.Provides

@Module
object ChineseSubscriptionModule {

    /**
     * ChineseSubscriptionScope gives one presenter per component instance. Repeated injections
     * from the same component share it, and a new component builds a fresh one. JvmStatic gives
     * Dagger a static method to call on the object.
     */
    @ChineseSubscriptionScope
    @Provides
    @JvmStatic
    fun providePresenter(
        userInteractor: UserInteractor,
        paymentController: PaymentController,
        errorHandler: ErrorHandler,
        eventsLogger: EventsLogger,
        remoteConfigUseCase: RemoteConfigUseCase,
        l10nResourcesProvider: L10nResourcesProvider,
        packageAnalyser: PackageAnalyser,
        payloadCollector: PayloadCollector,
        remoteConfigHelper: RemoteConfigHelper,
    ): SubscriptionsPresenter =
        SubscriptionsPresenter(
            userInteractor,
            paymentController,
            errorHandler,
            eventsLogger,
            remoteConfigUseCase,
            l10nResourcesProvider,
            packageAnalyser,
            payloadCollector,
            remoteConfigHelper
        )

}
