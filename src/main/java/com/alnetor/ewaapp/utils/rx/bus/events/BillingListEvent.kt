/*
 * Billing-list bus event whose only case is a stateless singleton object.
 */
package com.alnetor.ewaapp.utils.rx.bus.events

sealed class BillingListEvent: RxBusEvent {

    object OnTryBuyEvent: BillingListEvent()
}
