package com.alnetor.ewaapp.notifications.local.domain.onboarding

/**
 * Texts of the "finish onboarding" reminder; message carries the schedule body.
 */
data class OnboardingNotificationData(
    val title: String,
    val message: String
)
