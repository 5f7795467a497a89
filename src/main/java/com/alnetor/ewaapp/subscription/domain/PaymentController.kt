/*
 * Declares a payment flow whose buy, upgrade and activation calls return nothing, so their
 * outcomes reach the registered EventCallback instances instead, while cancellation and
 * plan-detail lookup return Rx types directly.
 */
package com.alnetor.ewaapp.subscription.domain

import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import io.reactivex.Completable
import io.reactivex.Single

interface PaymentController {
    interface EventCallback {
        fun paymentProcess(processing: Boolean)
        /**
         * fatalError defaults to false when a caller omits it.
         */
        fun errorPayment(error: Throwable, fatalError: Boolean = false)
        fun successPayment()
        fun purchaseNotFound()
    }

    fun buyPlan(planId: String)
    fun upgradeCurrentPlan(planId: String)
    fun cancelPurchases(): Completable

    fun activatePurchaseIfExists()
    fun addCallback(callback: EventCallback)
    fun removeCallback(callback: EventCallback)

    fun getDetailPlans(plans: List<SubscriptionPlan>): Single<List<SubscriptionRealmItem>>

    fun clearCache()

}
