/*
 * Immutable payment UI state with two flags, both false by default, and a button title.
 */
package com.alnetor.ewaapp.onboarding.common.presentation.models

data class OnboardingPaymentState(
    val allowPayment: Boolean = false,
    val showPopup: Boolean = false,
    val buttonTitle: String = ""
)
