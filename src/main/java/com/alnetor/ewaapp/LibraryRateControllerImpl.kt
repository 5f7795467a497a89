/*
 * Adapts the app's rate controller to the library's rate interface, and both methods pass the
 * AFTER_READER variant.
 */
package com.alnetor.ewaapp

import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.rate.RateVariant
import com.alnetor.ewaapp.testpackage.appactivity.AppActivityFeatureApi
import com.alnetor.library_domain.interop.LibraryRateController
import com.alnetor.navigation.EwaRouter
import io.reactivex.Single

class LibraryRateControllerImpl(private val appActivityApi: AppActivityFeatureApi) : LibraryRateController {

    /**
     * Read once at construction from the app activity API, so both methods use the same
     * controller.
     */
    val rateAppController: RateAppController = appActivityApi.rateAppController

    override fun canShowRate(): Single<Boolean> {
        return rateAppController.canShowRate(RateVariant.AFTER_READER)
    }

    override fun showRateDialog(router: EwaRouter) {
        return rateAppController.showRateDialog(router, RateVariant.AFTER_READER)
    }
}
