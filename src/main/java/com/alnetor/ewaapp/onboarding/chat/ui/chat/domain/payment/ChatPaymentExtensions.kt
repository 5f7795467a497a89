/*
 * Builds a payment controller callback that turns success and error events into wishes on the chat
 * payment feature, while processing and purchase-not-found events are ignored.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.payment

import com.alnetor.ewaapp.subscription.domain.PaymentController

fun ChatPaymentFeature.createPaymentCallback(): PaymentController.EventCallback = object : PaymentController.EventCallback {
    override fun successPayment() {
        accept(ChatPaymentFeature.Wish.OnSuccessPayment)
    }

    override fun errorPayment(error: Throwable, fatalError: Boolean) {
        accept(ChatPaymentFeature.Wish.OnErrorPayment(error, fatalError))
    }

    override fun paymentProcess(processing: Boolean) {}

    override fun purchaseNotFound() {}
}
