/*
 * Dagger component that injects a SaleFragment. It is built through its factory from a
 * SaleFragmentDependencies instance and scoped with SaleFragmentScope.
 */
package com.alnetor.ewaapp.sales.presentation.sale.di

import com.alnetor.ewaapp.sales.presentation.sale.SaleFragment

import dagger.Component

@SaleFragmentScope
@Component(dependencies = [SaleFragmentDependencies::class])
interface SaleFragmentComponent {

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: SaleFragmentDependencies
        ): SaleFragmentComponent
    }

    fun inject(fragment: SaleFragment)
}
