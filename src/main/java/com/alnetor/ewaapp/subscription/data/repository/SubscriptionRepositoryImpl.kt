/*
 * Adapts the plans service to the domain repository. Each call is subscribed on the IO scheduler,
 * plan lists are unwrapped from the response result, and a missing list becomes an empty one.
 * Short plan summaries are built from the detailed lookup by name, keeping only name and discount.
 */
package com.alnetor.ewaapp.subscription.data.repository

import com.alnetor.ewa_core.domain.model.SubscriptionPlan
import com.alnetor.ewaapp.models.SubscriptionPlanDetail
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel
import com.alnetor.ewaapp.subscription.data.network.SubscriptionPlansService
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SubscriptionRepositoryImpl(private val service: SubscriptionPlansService) : SubscriptionRepository {

    override fun getPlansByNames(names: List<String>): Single<List<SubscriptionPlan>> {
        return getDetailPlansByNames(names).map {
            it.map { plan ->
                SubscriptionPlan(plan.name, plan.discount)
            }
        }
    }

    override fun getDetailPlansByNames(names: List<String>): Single<List<SubscriptionPlanDetail>> {
        // Names are trimmed and joined with commas, so [" a", "b "] becomes "a,b"; an empty list
        // sends an empty string.
        return service.getDetailPlansByNames(
            names
                .map { it.trim() }
                .joinToString(","))
            .subscribeOn(Schedulers.io())
            .map { it.result.plans ?: emptyList() }
    }

    override fun getAllStripePlans(currency: String): Single<List<SubscriptionPlanDetail>> =
        service.getAllStripeSubscriptionPlans(currency)
        .subscribeOn(Schedulers.io())
            .map { it.result.plans ?: emptyList() }

    /**
     * The four arguments are packed into one request model in this order, and the returned
     * Completable completes when the service call does.
     */
    override fun activateSubscription(productId: String, purchaseToken: String, sourcePage: String, pushTags: Map<String, String>): Completable =
        service.activateSubscription(
            ActivateSubscriptionRequestModel(
                productId,
                purchaseToken,
                sourcePage,
                pushTags
            )
        )
            .subscribeOn(Schedulers.io())

    /**
     * Passes the model through unchanged and only moves the call onto the IO scheduler.
     */
    override fun activateHuaweiSubscription(activateModel: ActivateHuaweiPayRequestModel) =
        service.activateHuaweiPay(activateModel)
            .subscribeOn(Schedulers.io())
}
