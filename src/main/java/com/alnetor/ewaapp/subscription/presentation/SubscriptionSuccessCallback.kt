/*
 * Receives the outcome of a subscription: a success, or a payment services error that carries an
 * isShowFeedback flag.
 */
package com.alnetor.ewaapp.subscription.presentation

interface SubscriptionSuccessCallback {
    fun doOnSubscriptionFinishedWithSuccess()
    fun doOnPaymentServicesError(isShowFeedback: Boolean)
}
