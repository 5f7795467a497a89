/*
 * Gathers what the old please-rate dialog needs from two components: the rate controller from the
 * app activity API, and remote config and event logging from the app component.
 */
package com.alnetor.ewaapp

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.di.AppComponentFeatureApi
import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.old.di.PleaseRateDialogDependencies
import com.alnetor.ewaapp.testpackage.appactivity.AppActivityFeatureApi
import com.alnetor.remoteconfig.RemoteConfigUseCase

class PleaseRateDialogDependenciesImpl(private val appActivityApi: AppActivityFeatureApi,
                                       private val appComponentApi: AppComponentFeatureApi
) : PleaseRateDialogDependencies {

    /**
     * All three values are read once at construction and kept, not re-read on each access.
     */
    override val rateAppController: RateAppController = appActivityApi.rateAppController

    override val remoteConfigUseCase: RemoteConfigUseCase = appComponentApi.remoteConfigUseCase

    override val eventsLogger: EventsLogger = appComponentApi.eventsLogger
}
