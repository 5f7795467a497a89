/*
 * Base type for Facebook purchase events, holding currency, amount and overridable extra
 * parameters.
 */
package com.alnetor.ewaapp.analytics

abstract class FacebookPurchaseEvent(
    val currencyCode: String,
    val purchaseAmount: Double,
    open val params: Map<String, Any> = emptyMap(),
)
