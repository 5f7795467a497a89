/*
 * Creates ChineseSubscriptionFragment for the FragmentBuilder base and hands it the dependencies
 * given to this builder, so the fragment gets them when it is constructed.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.chinese.di

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.chinese.ChineseSubscriptionFragment

class ChineseSubscriptionFragmentBuilder(
    private val dependencies: ChineseSubscriptionDependencies
) : FragmentBuilder<ChineseSubscriptionFragment>(ChineseSubscriptionFragment::class) {

    override fun build(): ChineseSubscriptionFragment =
        ChineseSubscriptionFragment(
            dependencies
        )
}
