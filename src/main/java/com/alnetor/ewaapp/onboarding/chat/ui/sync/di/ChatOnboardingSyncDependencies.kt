/*
 * Lists what the sync component takes from its host: the onboarding coordinator, events logger and
 * onboarding feature.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.sync.di

import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.ewaapp.onboarding.OnboardingCoordinator
import com.alnetor.ewaapp.onboarding.chat.domain.OnboardingFeature

interface ChatOnboardingSyncDependencies {

    fun onboardingCoordinator(): OnboardingCoordinator
    fun provideEventsLogger(): EventsLogger
    fun provideOnboardingFeature(): OnboardingFeature
}
