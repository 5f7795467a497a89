/*
 * Declares a single no-argument callback that implementers supply to check payment state.
 */
package com.alnetor.ewaapp.onboarding.v2.pages

interface MountainSubscriptionStateListener {
    fun checkPaymentState()
}
