/*
 * Declares the remote calls for subscription plans. The two fetches return a plan list inside a
 * ResponseDataWrapper, and the two activations only signal success or failure through a
 * Completable.
 */
package com.alnetor.ewaapp.subscription.data.network

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.models.AllSubscriptionPlansResponse
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel
import io.reactivex.Completable
import io.reactivex.Single

interface SubscriptionPlansService {

    fun activateHuaweiPay(activateModel: ActivateHuaweiPayRequestModel): Completable

    fun getAllStripeSubscriptionPlans(currency: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>>

    /**
     * joinNames is one string of plan names; the repository builds it by trimming each name and
     * joining them with commas.
     */
    fun getDetailPlansByNames(joinNames: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>>

    fun activateSubscription(productId: ActivateSubscriptionRequestModel) : Completable
}
