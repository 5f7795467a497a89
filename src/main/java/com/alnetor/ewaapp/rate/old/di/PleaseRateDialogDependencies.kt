/*
 * Contract a host implements to build PleaseRateDialogComponent; Dagger exposes its three
 * properties as bindings for injection into PleaseRateDialog.
 */
package com.alnetor.ewaapp.rate.old.di

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.remoteconfig.RemoteConfigUseCase

interface PleaseRateDialogDependencies {
    val rateAppController: RateAppController
    val eventsLogger: EventsLogger
    val remoteConfigUseCase: RemoteConfigUseCase
}
