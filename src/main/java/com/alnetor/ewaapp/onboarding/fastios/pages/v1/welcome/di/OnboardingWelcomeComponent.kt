/*
 * Dagger component that builds the welcome-page graph from the host-supplied dependencies plus the
 * module's bindings, and injects both welcome fragment variants; callers create it through the
 * factory before injecting.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.di

import com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.OnboardingWelcomeBlueFragment
import com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome.OnboardingWelcomeFragment
import dagger.Component

@OnboardingWelcomeScope
@Component(
    dependencies = [OnboardingWelcomeDependencies::class],
    modules = [OnboardingWelcomeModule::class],
)
interface OnboardingWelcomeComponent {

    fun inject(fragment: OnboardingWelcomeFragment)

    fun inject(fragment: OnboardingWelcomeBlueFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: OnboardingWelcomeDependencies): OnboardingWelcomeComponent
    }
}
