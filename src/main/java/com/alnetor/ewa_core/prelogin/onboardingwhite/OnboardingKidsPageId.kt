package com.alnetor.ewa_core.prelogin.onboardingwhite

/**
 * Pages of the kids' onboarding, in the order remote config lists them.
 */
enum class OnboardingKidsPageId {
    AGERANGE,
    COURSES,
    LANGUAGELEVEL,
    BOOKS,
    SUBSCRIPTIONS,
    CHOOSE_LANGUAGE,
    SAFETY,
    ADULTCHECK
}
