/*
 * Names sixteen onboarding page identifiers as an enum; each constant's ordinal follows this
 * declaration order, so inserting or reordering entries shifts the ordinals.
 */
package com.alnetor.ewa_core.prelogin.onboardingwhite

enum class OnboardingPageId {
    WELCOME,
    CHOOSE_LANGUAGE,
    LANGUAGE_TO_LEARN,
    LANGUAGE_LEVEL,
    AGE,
    MOTIVATION,
    MOTIVATION_MULTIPLE_SELECTION,
    WAY_TO_LEARN,
    WAY_TO_LEARN_MULTIPLE_SELECTION,
    PERSONAL_PROGRAM_CALCULATING,
    PERSONAL_PROGRAM_REPORT,
    WARMING,
    COURSE_OVERVIEW,
    SUBSCRIPTION,
    LEAVE_EMAIL,
    RECOMMENDATION
}
