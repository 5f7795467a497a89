/*
 * Data class pairing the onboarding language with the active profile.
 */
package com.alnetor.ewaapp.onboarding.chat.ui.chat.domain.languages

data class ChatLanguages(
    val onboardingLanguage: String,
    val activeProfile: String
)
