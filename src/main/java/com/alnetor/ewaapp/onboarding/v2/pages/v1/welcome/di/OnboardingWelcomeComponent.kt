/*
 * Dagger component that builds the welcome page's graph from OnboardingWelcomeModule and
 * externally supplied dependencies, then injects the result into OnboardingWelcomeFragment.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.di

import com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome.OnboardingWelcomeFragment

import dagger.Component

@OnboardingWelcomeScope
@Component(
    modules = [OnboardingWelcomeModule::class],
    dependencies = [OnboardingWelcomeDependencies::class]
)
interface OnboardingWelcomeComponent {

    fun inject(fragment: OnboardingWelcomeFragment)

    @Component.Factory
    interface Factory {
        // The factory is the only way to build this component, and callers must pass an
        // implementation of OnboardingWelcomeDependencies.
        fun create(dependencies: OnboardingWelcomeDependencies): OnboardingWelcomeComponent
    }
}
