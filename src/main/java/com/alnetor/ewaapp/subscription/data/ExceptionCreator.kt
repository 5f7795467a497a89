/*
 * Turns a Play Billing BillingResult into a GoogleBillingException. The exception keeps the raw
 * response code and debug message and adds an app-level error type.
 */
package com.alnetor.ewaapp.subscription.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.alnetor.ewa_core.subscription.GoogleBillingErrorType
import com.alnetor.ewa_core.subscription.GoogleBillingException

object ExceptionCreator {

    /**
     * Success is not checked here: an OK result matches no branch and becomes UNKNOWN, so callers
     * pass only failed results.
     */
    fun createException(billingResult: BillingResult): GoogleBillingException {
        val code: Int = billingResult.responseCode
        val message: String = billingResult.debugMessage
        // Each listed billing code maps to the enum entry of the same name, and any code not
        // listed yields UNKNOWN. Example: ITEM_ALREADY_OWNED gives type ITEM_ALREADY_OWNED, and
        // its numeric code is kept unchanged in the exception.
        val type: GoogleBillingErrorType = when (code) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> GoogleBillingErrorType.SERVICE_TIMEOUT
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> GoogleBillingErrorType.FEATURE_NOT_SUPPORTED
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> GoogleBillingErrorType.SERVICE_DISCONNECTED
            BillingClient.BillingResponseCode.USER_CANCELED -> GoogleBillingErrorType.USER_CANCELED
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> GoogleBillingErrorType.SERVICE_UNAVAILABLE
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> GoogleBillingErrorType.BILLING_UNAVAILABLE
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> GoogleBillingErrorType.ITEM_UNAVAILABLE
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> GoogleBillingErrorType.DEVELOPER_ERROR
            BillingClient.BillingResponseCode.ERROR -> GoogleBillingErrorType.ERROR
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> GoogleBillingErrorType.ITEM_ALREADY_OWNED
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> GoogleBillingErrorType.ITEM_NOT_OWNED
            else -> GoogleBillingErrorType.UNKNOWN
        }
        // The original code is kept next to the type, so two UNKNOWN exceptions can still be told
        // apart by their codes.
        return GoogleBillingException(code, type, message)
    }
}
