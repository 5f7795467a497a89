/*
 * Dagger component for the subscription activity. It carries both the activity scope and
 * PaymentScope, so bindings under either annotation are cached once per component. The factory
 * builds it from an outside dependencies object, and the component doubles as the dependency
 * interface for the three-trials and Chinese subscription screens.
 */
package com.alnetor.ewaapp.subscription.di.subscriptions

import com.alnetor.ewaapp.subscription.di.payment.PaymentScope
import com.alnetor.ewaapp.subscription.presentation.container.SubscriptionActivity
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.di.ChineseSubscriptionDependencies
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.ThreeTrialsDependencies
import dagger.Component

@SubscriptionsActivityScope
@PaymentScope
@Component(modules = [SubscriptionsActivityModule::class], dependencies = [SubscriptionsActivityDependencies::class])
interface SubscriptionsActivityComponent: ThreeTrialsDependencies, ChineseSubscriptionDependencies {

    fun inject(activity: SubscriptionActivity)

    @Component.Factory
    interface Factory {
        fun create(dependencies: SubscriptionsActivityDependencies): SubscriptionsActivityComponent
    }
}
