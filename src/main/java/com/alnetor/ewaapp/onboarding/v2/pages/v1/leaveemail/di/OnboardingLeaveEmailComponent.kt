/*
 * Dagger component for the email page. It takes the parent-provided dependencies plus the module's
 * bindings, builds its graph through Factory.create, and injects the fragment within
 * OnboardingLeaveEmailScope.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.di

import com.alnetor.ewaapp.onboarding.v2.pages.v1.leaveemail.OnboardingLeaveEmailFragment
import dagger.Component

@OnboardingLeaveEmailScope
@Component(
    dependencies = [OnboardingLeaveEmailDependencies::class],
    modules = [OnboardingLeaveEmailModule::class]
)
interface OnboardingLeaveEmailComponent {
    @Component.Factory
    interface Factory {
        fun create(
            onboardingLeaveEmailDependencies: OnboardingLeaveEmailDependencies
        ): OnboardingLeaveEmailComponent
    }

    fun inject(onboardingLeaveEmailFragment: OnboardingLeaveEmailFragment)
}
