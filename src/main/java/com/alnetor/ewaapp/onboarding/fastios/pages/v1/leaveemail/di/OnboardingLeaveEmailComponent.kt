/*
 * A Dagger component that builds this page's graph from the parent's
 * OnboardingLeaveEmailDependencies plus OnboardingLeaveEmailModule. The fragment calls
 * factory().create then inject in onCreate to fill its fields.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.di

import com.alnetor.ewaapp.onboarding.fastios.pages.v1.leaveemail.OnboardingLeaveEmailFragment

import dagger.Component

@OnboardingLeaveEmailScope
@Component(
    dependencies = [(OnboardingLeaveEmailDependencies::class)],
    modules = [OnboardingLeaveEmailModule::class]
)
interface OnboardingLeaveEmailComponent {
    fun inject(fragment: OnboardingLeaveEmailFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: OnboardingLeaveEmailDependencies): OnboardingLeaveEmailComponent
    }
}
