/*
 * Gives each of three onboarding fragments a builder that holds the fragment's dependency
 * interface and constructs the fragment with it when build() is called. Each builder also hands
 * its fragment's KClass to the FragmentBuilder base, pairing that class with the code that creates
 * it.
 */
package com.alnetor.ewaapp.onboarding.chat.ui

import com.alnetor.arch.base.FragmentBuilder
import com.alnetor.ewaapp.onboarding.chat.ui.chat.di.ChatOnboardingDependencies
import com.alnetor.ewaapp.onboarding.chat.ui.chat.ui.ChatOnboardingFragment
import com.alnetor.ewaapp.onboarding.chat.ui.sync.ChatOnboardingSyncFragment
import com.alnetor.ewaapp.onboarding.chat.ui.sync.di.ChatOnboardingSyncDependencies
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.OnboardingWelcomeBlueFragment
import com.alnetor.ewaapp.onboarding.chat.ui.welcome.di.OnboardingWelcomeDependencies

object FragmentBuilders {

    /**
     * A builder is created with one dependency object, and every build() call returns a new
     * fragment that shares that same object.
     */
    class WelcomeBlueBuilder(private val dependencies: OnboardingWelcomeDependencies) :
        FragmentBuilder<OnboardingWelcomeBlueFragment>(OnboardingWelcomeBlueFragment::class) {

        override fun build() = OnboardingWelcomeBlueFragment(dependencies)
    }

    class SyncBuilder(private val dependencies: ChatOnboardingSyncDependencies) :
        FragmentBuilder<ChatOnboardingSyncFragment>(ChatOnboardingSyncFragment::class) {

        override fun build() = ChatOnboardingSyncFragment(dependencies)
    }

    class ChatOnboardingBuilder(private val dependencies: ChatOnboardingDependencies) :
        FragmentBuilder<ChatOnboardingFragment>(ChatOnboardingFragment::class) {

        override fun build() = ChatOnboardingFragment(dependencies)
    }
}
