/*
 * Builds the SubscriptionsPresenter for the three-trials screen from nine objects supplied through
 * ThreeTrialsDependencies. The provider carries ThreeTrialsScope, so one component instance
 * creates the presenter once and hands the same object to every injection, while a new component
 * yields a new presenter. Declaring the module as an object with JvmStatic lets Dagger call the
 * provider statically, without creating a module instance.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di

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
object ThreeTrialsModule {

    @ThreeTrialsScope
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
        remoteConfigHelper: RemoteConfigHelper
    ): SubscriptionsPresenter =
        SubscriptionsPresenter(
            userInteractor = userInteractor,
            paymentController = paymentController,
            errorHandler = errorHandler,
            eventsLogger = eventsLogger,
            remoteConfigUseCase = remoteConfigUseCase,
            l10nResourcesProvider = l10nResourcesProvider,
            packageAnalyser = packageAnalyser,
            payloadCollector = payloadCollector,
            remoteConfigHelper = remoteConfigHelper
        )
}
