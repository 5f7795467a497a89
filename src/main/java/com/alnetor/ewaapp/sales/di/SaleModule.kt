/*
 * Adds the sale fragment's builder to the FragmentBuilder<*> set binding and pulls in the payment
 * controller bindings.
 */
package com.alnetor.ewaapp.sales.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.sales.presentation.sale.SaleFragmentBuilder
import com.alnetor.ewaapp.subscription.di.payment.PaymentControllerModule
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.jvm.JvmStatic

@Module(
    includes = [
        PaymentControllerModule::class
    ]
)
object SaleModule {

    /**
     * Scoped to SaleScope, so each SaleComponent holds one builder, which gets that component as
     * its dependencies.
     */
    @Provides
    @SaleScope
    @IntoSet
    @JvmStatic
    fun provideSaleFragmentBuilder(
        component: SaleComponent
    ): FragmentBuilder<*> = SaleFragmentBuilder(component)
}
