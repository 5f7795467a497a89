/*
 * Exposes the stored onboarding version and the way the user reached onboarding, with clear
 * resetting stored state.
 */
package com.alnetor.ewaapp.onboarding

import com.alnetor.ewa_core.prelogin.onboardingwhite.OnboardingVersion
import com.alnetor.ewa_core.prelogin.onboardingwhite.WayToOnboarding

interface OnboardingVersionProvider {
    val currentOnboardingVersion: OnboardingVersion
    var wayToOnboarding: WayToOnboarding?

    fun clear()
}
