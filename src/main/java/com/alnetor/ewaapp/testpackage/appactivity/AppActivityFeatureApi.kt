/*
 * Defines what the app activity feature exposes to other code (payment logic, payment UI and
 * rate-app control), and the component holder's get returns this type.
 */
package com.alnetor.ewaapp.testpackage.appactivity

import com.alnetor.ewaapp.rate.RateAppController
import com.alnetor.ewaapp.subscription.domain.PaymentController
import com.alnetor.ewaapp.subscription.presentation.PaymentControllerUi
import com.alnetor.module_injector.BaseFeatureApi

interface AppActivityFeatureApi: BaseFeatureApi {

    val paymentController: PaymentController

    val paymentControllerUi: PaymentControllerUi

    val rateAppController: RateAppController
}
