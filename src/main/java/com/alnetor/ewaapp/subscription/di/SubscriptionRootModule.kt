/*
 * Wires the subscription singletons for the app graph. The two @Binds methods chain
 * PayloadProviderImpl to PayloadCollector, and PayloadCollector to PayloadProvider, so both
 * interfaces resolve to the same singleton object. The companion's @Provides methods build a
 * SaleInteractor and a SubscriptionRepository. The repository's network source is an anonymous
 * adapter that passes each call straight to ApiService; only the activation call adds extra data,
 * taken from FieldsHelper.
 */
package com.alnetor.ewaapp.subscription.di

import com.alnetor.ewa_core.network.data.models.ResponseDataWrapper
import com.alnetor.ewaapp.api.fields.FieldsHelper
import com.alnetor.ewaapp.data.network.api.ApiService
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.models.AllSubscriptionPlansResponse
import com.alnetor.ewaapp.sales.data.SaleRepositoryImpl
import com.alnetor.ewaapp.sales.domain.SaleInteractor
import com.alnetor.ewaapp.subscription.data.model.ActivateHuaweiPayRequestModel
import com.alnetor.ewaapp.subscription.data.model.ActivateSubscriptionRequestModel
import com.alnetor.ewaapp.subscription.data.network.SubscriptionPlansService
import com.alnetor.ewaapp.subscription.data.payloadprovider.PayloadProviderImpl
import com.alnetor.ewaapp.subscription.data.repository.SubscriptionRepositoryImpl
import com.alnetor.ewaapp.subscription.domain.PayloadCollector
import com.alnetor.ewaapp.subscription.domain.PayloadProvider
import com.alnetor.ewaapp.subscription.domain.repository.SubscriptionRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module
abstract class SubscriptionRootModule {

    /**
     * This binding resolves only if the graph can build PayloadProviderImpl itself.
     */
    @Binds
    @Singleton
    abstract fun providePayloadCollector(impl: PayloadProviderImpl) : PayloadCollector

    /**
     * The parameter is the PayloadCollector binding, not the impl, so PayloadProvider receives the
     * same cached instance. This needs PayloadCollector to be a subtype of PayloadProvider.
     */
    @Binds
    @Singleton
    abstract fun providePayloadProvider(impl: PayloadCollector) : PayloadProvider


    @Module
    companion object{

        @Singleton
        @Provides
        @JvmStatic
        fun provideSaleInteractor(preferencesManager: PreferencesManager): SaleInteractor {
            // The SaleRepositoryImpl is created here rather than injected, so it is reachable only
            // through this interactor.
            return SaleInteractor(SaleRepositoryImpl(preferencesManager))
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideSubscriptionRepository(
            apiService: ApiService,
            fieldsHelper: FieldsHelper
        ): SubscriptionRepository {
            // With this adapter, SubscriptionRepositoryImpl depends only on
            // SubscriptionPlansService and never sees ApiService or FieldsHelper directly.
            return SubscriptionRepositoryImpl(object : SubscriptionPlansService {
                override fun getAllStripeSubscriptionPlans(currency: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> {
                    return apiService.getAllStripeSubscriptionPlans(currency)
                }

                override fun getDetailPlansByNames(joinNames: String): Single<ResponseDataWrapper<AllSubscriptionPlansResponse>> {
                    return apiService.getDetailPlansByNames(joinNames)
                }

                override fun activateSubscription(productId: ActivateSubscriptionRequestModel): Completable {
                    // getBillFields() is read again on every activation, turned into a string and
                    // sent as the first argument, with the request model second.
                    return apiService.activateSubscription(fieldsHelper.getBillFields().toString(), productId)
                }

                override fun activateHuaweiPay(activateModel: ActivateHuaweiPayRequestModel): Completable {
                    return apiService.activateHuaweiPay(activateModel)
                }
            })
        }
    }

}
