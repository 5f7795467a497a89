/*
 * A sealed base for billing failures, each one tagged with the payment system that raised it.
 */
package com.alnetor.ewa_core.subscription

import com.alnetor.models.PaymentSystem

sealed class BillingException(message: String, val paymentSystem: PaymentSystem) : Exception(message)
