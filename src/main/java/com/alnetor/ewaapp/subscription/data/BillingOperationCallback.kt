/*
 * Result of a billing operation: either success, or an error carrying a GoogleBillingException.
 */
package com.alnetor.ewaapp.subscription.data

import com.alnetor.ewa_core.subscription.GoogleBillingException

interface BillingOperationCallback {
    fun onSuccess()
    fun onError(error: GoogleBillingException)
}
