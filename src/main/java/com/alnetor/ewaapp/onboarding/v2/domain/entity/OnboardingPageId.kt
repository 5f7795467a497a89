/*
 * Declaration order fixes ordinals, which OnboardingModel.insertIfNotExist uses to position newly
 * inserted pages.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.entity

enum class OnboardingPageId {
    WELCOME,
    CHOOSE_LANGUAGE,
    LANGUAGE_TO_LEARN,
    LANGUAGE_LEVEL,
    AGE,
    MOTIVATION,
    WAY_TO_LEARN,
    PERSONAL_PROGRAM_CALCULATING,
    PERSONAL_PROGRAM_REPORT,
    SUBSCRIPTION,
    LEAVE_EMAIL,
    RECOMMENDATION,
    LOADING
}
