/*
 * Reports a trial start as a fixed 0.01 USD purchase tagged with the given order id.
 */
package com.alnetor.ewaapp.analytics

class FacebookTrialPurchaseEvent(orderId: String)
    : FacebookPurchaseEvent(purchaseAmount = 0.01, currencyCode = "USD") {

    override val params: Map<String, Any> = mapOf("fb_order_id" to orderId)
}
