/*
 * Implemented by code that reacts to changes in the onboarding payment button state and to payment
 * cancellation.
 */
package com.alnetor.ewaapp.onboarding.common

import com.alnetor.ewaapp.onboarding.common.presentation.models.OnboardingPaymentState

interface PaymentStateHandler {
    fun handlePaymentButtonState(state: OnboardingPaymentState)
    fun cancelPayment()
}
