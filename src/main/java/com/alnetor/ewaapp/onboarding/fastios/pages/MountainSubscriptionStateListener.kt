/*
 * Declares one callback, checkPaymentState, for asking an implementer to check payment state.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages

interface MountainSubscriptionStateListener {
    fun checkPaymentState()
}
