/*
 * Declares the page ids; their declaration order is the order in which insertIfNotExist keeps
 * pages.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.entity

enum class OnboardingPageId{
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
