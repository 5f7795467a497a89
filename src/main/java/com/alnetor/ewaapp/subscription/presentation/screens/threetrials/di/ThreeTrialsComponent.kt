/*
 * Dagger component for ThreeTrialsSubscriptionsFragment. Factory.create takes a
 * ThreeTrialsDependencies implementation and combines it with ThreeTrialsModule, and inject fills
 * the fragment's fields. ThreeTrialsScope bindings live as long as one component instance.
 */
package com.alnetor.ewaapp.subscription.presentation.screens.threetrials.di

import com.alnetor.ewaapp.subscription.presentation.screens.threetrials.ThreeTrialsSubscriptionsFragment
import dagger.Component

@ThreeTrialsScope
@Component(
    dependencies = [
        ThreeTrialsDependencies::class
    ],
    modules = [
        ThreeTrialsModule::class
    ]
)
interface ThreeTrialsComponent {

    fun inject(fragment: ThreeTrialsSubscriptionsFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: ThreeTrialsDependencies): ThreeTrialsComponent
    }
}
