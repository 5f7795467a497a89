/*
 * Declares three onboarding variant constants, whose ordinals follow declaration order.
 */
package com.alnetor.ewa_core.prelogin.onboardingwhite

enum class OnboardingVersion {
    ONBOARDING_WHITE,
    ONBOARDING_IOS,
    ONBOARDING_CHAT,
}
