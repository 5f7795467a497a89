/*
 * Dagger component for the onboarding list screen. It takes outside services from the
 * OnboardingListDependencies instance given to its factory, includes OnboardingListModule, and
 * injects OnboardingListFragment within OnboardingListScope.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.di

import com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage.OnboardingListFragment

import dagger.Component

@OnboardingListScope
@Component(
        modules = [OnboardingListModule::class],
        dependencies = [OnboardingListDependencies::class]
)
interface OnboardingListComponent {

    fun inject(fragment: OnboardingListFragment)

    @Component.Factory
    interface Factory{
        fun create(dependencies: OnboardingListDependencies):OnboardingListComponent
    }
}
