/*
 * Creates ThreeTrialsSubscriptionsFragment for the FragmentBuilder base and passes along the
 * ThreeTrialsDependencies supplied to this builder, so the fragment gets them when it is
 * constructed.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di.ThreeTrialsDependencies

class ThreeTrialsBuilder(
    private val dependencies: ThreeTrialsDependencies,
) : FragmentBuilder<ThreeTrialsSubscriptionsFragment>(ThreeTrialsSubscriptionsFragment::class) {

    override fun build(): ThreeTrialsSubscriptionsFragment =
        ThreeTrialsSubscriptionsFragment(dependencies)

}
