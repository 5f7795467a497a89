/*
 * Outcome of a subscription purchase flow: success with the purchases made, cancellation by the
 * user, or a billing error.
 */
package com.alnetor.ewaapp.subscription.data

import com.android.billingclient.api.Purchase
import com.alnetor.ewa_core.subscription.GoogleBillingException

interface SubscriptionDialogCallback {
    fun onSubscriptionSuccess(purchases: List<Purchase>)
    fun onSubscriptionCanceled()
    fun onSubscriptionError(error: GoogleBillingException)
}
