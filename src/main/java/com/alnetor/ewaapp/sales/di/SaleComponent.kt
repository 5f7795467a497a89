/*
 * Dagger component for the sale screen, built from SaleDependencies by its factory and bound to
 * both SaleScope and PaymentScope; it injects SaleActivity and also serves as
 * SaleFragmentDependencies.
 */
package com.alnetor.ewaapp.sales.di

import com.alnetor.ewaapp.sales.presentation.container.SaleActivity
import com.alnetor.ewaapp.sales.presentation.sale.di.SaleFragmentDependencies
import com.alnetor.ewaapp.subscription.di.payment.PaymentScope
import dagger.Component

@SaleScope
@PaymentScope
@Component(
    modules = [
        SaleModule::class
    ],
    dependencies = [
        SaleDependencies::class
    ]
)
interface SaleComponent : SaleFragmentDependencies {

    fun inject(activity: SaleActivity)

    @Component.Factory
    interface Factory {

        fun create(dependencies: SaleDependencies): SaleComponent
    }
}
