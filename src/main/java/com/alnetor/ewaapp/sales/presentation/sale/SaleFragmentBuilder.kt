/*
 * Supplies the fragment builder for SaleFragment by creating it with the SaleFragmentDependencies
 * passed into this builder.
 */
package com.alnetor.ewaapp.sales.presentation.sale

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.sales.presentation.sale.di.SaleFragmentDependencies

class SaleFragmentBuilder(
    private val dependencies: SaleFragmentDependencies
) : FragmentBuilder<SaleFragment>(SaleFragment::class) {

    override fun build(): SaleFragment {
        return SaleFragment(dependencies)
    }
}
