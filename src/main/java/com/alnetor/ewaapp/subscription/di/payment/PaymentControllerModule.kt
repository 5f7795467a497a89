/*
 * Supplies the payment controller for a component that carries PaymentScope. Before building, it
 * runs the package analysis, then passes ten dependencies to PaymentControllerBuilder and returns
 * the result of build(). The UI-facing type is the same object cast to PaymentControllerUi, so
 * both share one instance per scoped component.
 */
package com.alnetor.ewaapp.subscription.di.payment

import android.app.Application
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.data.controller.PaymentControllerBuilder
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.remoteconfig.RemoteConfigUseCase
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
object PaymentControllerModule {

    @PaymentScope
    @Provides
    @JvmStatic
    fun providePaymentController(
        application: Application,
        preferencesManager: PreferencesManager,
        subscriptionRepository: SubscriptionRepository,
        eventsLogger: EventsLogger,
        dbProviderFactory: DbProviderFactory,
        remoteConfigUseCase: RemoteConfigUseCase,
        packageAnalyser: PackageAnalyser,
        payloadProvider: PayloadProvider,
        payloadCollector: PayloadCollector,
        userInteractor: UserInteractor
    ): PaymentController {
        // The analysis runs before the analyser reaches the builder. Because the controller is
        // cached in the scope, this runs only when the controller is first created in each
        // component.
        packageAnalyser.analysisPackages()
        // The argument order differs from the method's parameters: payloadProvider comes before
        // packageAnalyser here. Match the builder's constructor when editing.
        return PaymentControllerBuilder(
            application,
            preferencesManager,
            subscriptionRepository,
            eventsLogger,
            dbProviderFactory,
            remoteConfigUseCase,
            payloadProvider,
            packageAnalyser,
            payloadCollector,
            userInteractor
        ).build()
    }



    @PaymentScope
    @Provides
    @JvmStatic
    fun providePaymentUiController(
        paymentController: PaymentController
    ): PaymentControllerUi {
        // The cast assumes that whatever build() returns also implements PaymentControllerUi.
        // Otherwise it throws ClassCastException when first requested.
        return paymentController as PaymentControllerUi
    }
}
