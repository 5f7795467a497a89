/*
 * Declares three onboarding route constants, whose ordinals follow declaration order.
 */
package com.alnetor.ewa_core.prelogin.onboardingwhite

enum class WayToOnboarding {
    ONBOARDING_FAST,
    ONBOARDING_FAST_IOS,
    ONBOARDING_CHAT,
}
