/*
 * Dagger component for the welcome fragment: the Factory builds it from an
 * OnboardingWelcomeDependencies instance, it adds the module's auth bindings, and inject fills the
 * fragment's injected fields.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.welcome.di

import com.alnetor.ewaapp.onboarding.chat.ui.welcome.OnboardingWelcomeBlueFragment
import dagger.Component

@OnboardingWelcomeScope
@Component(
    dependencies = [OnboardingWelcomeDependencies::class],
    modules = [OnboardingWelcomeModule::class]
)
interface OnboardingWelcomeComponent {

    fun inject(fragment: OnboardingWelcomeBlueFragment)

    @Component.Factory
    interface Factory {
        fun create(
            dependencies: OnboardingWelcomeDependencies
        ): OnboardingWelcomeComponent
    }
}
