/*
 * Provides the activity-scoped objects for the subscription component. It includes
 * PaymentControllerModule, so the payment controller is built in the same component. It also adds
 * two fragment builders to a multibound Set<FragmentBuilder<*>>, each given the component itself
 * as its dependencies, and supplies a params provider backed by remote config.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.sales.presentation.container.SaleActivityPresenter
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivityPresenter
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.di.ChineseSubscriptionFragmentBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.SubscriptionsParamsProvider
import com.alnetor.ewaapp.utils.RemoteConfigHelper
import com.alnetor.remoteconfig.RemoteConfigUseCase
import com.alnetor.remoteconfig.RemoteSubscriptionParams
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.jvm.JvmStatic

@Module(includes = [PaymentControllerModule::class])
object SubscriptionsActivityModule {

    @SubscriptionsActivityScope
    @Provides
    @JvmStatic
    fun provideSubscriptionActivityPresenter(
        remoteConfigHelper: RemoteConfigHelper
    ): SubscriptionActivityPresenter {
        // Takes only RemoteConfigHelper, which comes from the dependencies interface.
        return SubscriptionActivityPresenter(remoteConfigHelper)
    }

    @SubscriptionsActivityScope
    @Provides
    @JvmStatic
    fun provideSaleActivityPresenter(): SaleActivityPresenter {
        return SaleActivityPresenter()
    }

    /**
     * Injecting the component into its own binding works because Dagger binds every component type
     * to itself. The builder reaches scoped objects through the dependency interfaces the
     * component implements.
     */
    @SubscriptionsActivityScope
    @Provides
    @IntoSet
    @JvmStatic
    fun provideThreeTrialsBuilder(
        component: SubscriptionsActivityComponent
    ): FragmentBuilder<*> {
        return ThreeTrialsBuilder(component)
    }

    @SubscriptionsActivityScope
    @Provides
    @IntoSet
    @JvmStatic
    fun provideChineseSubscriptionFragmentBuilder(
        component: SubscriptionsActivityComponent
    ): FragmentBuilder<*> {
        return ChineseSubscriptionFragmentBuilder(component)
    }

    @SubscriptionsActivityScope
    @Provides
    @JvmStatic
    fun provideSubscriptionsParamsProvider(
        remoteConfigUseCase: RemoteConfigUseCase,
        userInteractor: UserInteractor
    ): SubscriptionsParamsProvider {
        // Config and user are read on each call, not once, so the params follow the user's current
        // languageCode and activeProfile. Each lookup calls getUser() twice.
        return object : SubscriptionsParamsProvider {
            override fun provideRemoteSubscriptionParams(): RemoteSubscriptionParams {
                return remoteConfigUseCase.config()
                    .getSubscriptionParamsByLangCode(
                        userInteractor.getUser().languageCode,
                        userInteractor.getUser().activeProfile
                    )
            }
        }
    }
}
