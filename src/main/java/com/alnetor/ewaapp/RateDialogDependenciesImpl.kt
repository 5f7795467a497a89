/*
 * Supplies the new rate dialog's router by handing over the app activity API's rate controller.
 */
package com.alnetor.ewaapp

import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.newdialog.di.RateDialogDependencies
import com.alnetor.ewaapp.testpackage.appactivity.AppActivityFeatureApi

class RateDialogDependenciesImpl(private val appActivityApi: AppActivityFeatureApi) : RateDialogDependencies {
    /**
     * Read from the API on each call, not stored.
     */
    override fun provideRateVersionRouter(): RateAppController = appActivityApi.rateAppController
}
