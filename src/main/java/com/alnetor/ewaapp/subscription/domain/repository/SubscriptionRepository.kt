/*
 * Declares the subscription data operations: fetching basic or detailed plans for a list of names,
 * listing Stripe plan details for a currency, and activating a store or Huawei purchase. Each read
 * emits one list through a Single. Each activation emits no value through a Completable and only
 * reports completion or an error.
 */
package com.alnetor.ewaapp.subscription.domain.repository

import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.ewaapp.models.SubscriptionPlanDetail
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel

import io.reactivex.Completable
import io.reactivex.Single

interface SubscriptionRepository {

    fun getPlansByNames(names: List<String>): Single<List<SubscriptionPlan>>

    fun getDetailPlansByNames(names: List<String>): Single<List<SubscriptionPlanDetail>>

    fun getAllStripePlans(currency: String): Single<List<SubscriptionPlanDetail>>

    fun activateSubscription(productId: String,
                             purchaseToken: String,
                             sourcePage: String,
                             pushTags: Map<String, String>): Completable

    fun activateHuaweiSubscription(activateModel: ActivateHuaweiPayRequestModel): Completable
}
