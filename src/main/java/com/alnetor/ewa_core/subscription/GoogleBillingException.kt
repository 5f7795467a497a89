/*
 * A billing failure tagged PaymentSystem.GOOGLE, with an optional numeric code, an error type and
 * a message that defaults to empty.
 */
package com.alnetor.ewa_core.subscription

import com.alnetor.models.PaymentSystem

data class GoogleBillingException(val code: Int?, val errorType: GoogleBillingErrorType, override val message: String = "") : BillingException(message, PaymentSystem.GOOGLE)
