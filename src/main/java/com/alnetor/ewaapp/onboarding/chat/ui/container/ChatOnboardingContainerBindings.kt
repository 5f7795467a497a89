/*
 * Ties the onboarding feature to the container fragment's bindings lifecycle: setupConnections
 * wires nothing, so the bindings only dispose the injected feature when they are cleared.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.container

import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.ewaapp.onboarding.chat.di.ChatOnboardingContainerScope
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature

import javax.inject.Inject

@ChatOnboardingContainerScope
class ChatOnboardingContainerBindings @Inject constructor(
    private val onboardingFeature: OnboardingFeature
) : FragmentBindings<ChatOnboardingContainerFragment>() {

    override fun clear() {
        onboardingFeature.dispose()
    }

    override fun setupConnections(lifecycleOwner: ChatOnboardingContainerFragment) = Unit
}
