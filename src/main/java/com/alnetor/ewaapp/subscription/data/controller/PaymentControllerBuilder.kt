/*
 * Holds the app-level collaborators that payments need and turns them into a PaymentController on
 * request. Callers get back the domain PaymentController interface, but build always constructs
 * the Google billing implementation. The concrete billing backend is therefore chosen here rather
 * than by the callers.
 */
package com.alnetor.ewaapp.subscription.data.controller

import android.app.Application
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.data.database.realm.DbProviderFactory
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import com.alnetor.ewaapp.utils.packanalyser.PackageAnalyser
import com.alnetor.remoteconfig.RemoteConfigUseCase
import timber.log.Timber

class PaymentControllerBuilder(
    private val application: Application,
    private val preferencesManager: PreferencesManager,
    private val subscriptionRepository: SubscriptionRepository,
    private val eventsLogger: EventsLogger,
    private val dbProviderFactory: DbProviderFactory,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val payloadProvider: PayloadProvider,
    private val packageAnalyser: PackageAnalyser,
    private val payloadCollector: PayloadCollector,
    private val userInteractor: UserInteractor,
) {

    /**
     * Each call creates a new PaymentGoogleController, so a caller that needs one shared instance
     * must keep the result itself. The arguments are passed by position and must stay in the order
     * that constructor declares them.
     */
    fun build(): PaymentController {
        Timber.d("Create payment controller for google billing")
        return PaymentGoogleController(
            preferencesManager,
            subscriptionRepository,
            eventsLogger,
            dbProviderFactory,
            remoteConfigUseCase,
            payloadProvider,
            packageAnalyser,
            payloadCollector,
            userInteractor,
        )
    }

}
