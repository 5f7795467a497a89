/*
 * Dagger component for the chat onboarding screen. The factory builds it from a
 * ChatOnboardingDependencies instance, and it combines those bindings with ChatOnboardingModule to
 * inject ChatOnboardingFragment.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.di

import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingFragment

import dagger.Component

@ChatOnboardingScope
@Component(
    modules = [ChatOnboardingModule::class],
    dependencies = [ChatOnboardingDependencies::class]
)
interface ChatOnboardingComponent {

    @Component.Factory
    interface Factory {

        fun create(
            dependencies: ChatOnboardingDependencies
        ): ChatOnboardingComponent
    }

    fun inject(fragment: ChatOnboardingFragment)
}
