/*
 * Dagger component for the onboarding list screen: its factory builds it from an
 * OnboardingListDependencies object, and it fills the injected fields of an
 * OnboardingListFragment.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.di

import com.alnetor.ewaapp.onboarding.v2.pages.v1.listpage.OnboardingListFragment
import dagger.Component

@OnboardingListScope
@Component(dependencies = [OnboardingListDependencies::class], modules = [OnboardingListModule::class])
interface OnboardingListComponent {

    fun inject(target: OnboardingListFragment)

    @Component.Factory
    interface Factory {
        // The passed object supplies the bindings that come from outside this component.
        fun create(dependencies: OnboardingListDependencies): OnboardingListComponent
    }
}
