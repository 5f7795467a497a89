/*
 * Analytics event for choosing the language to learn, reported as an ActiveProfile selection, with
 * the language code added to the event name.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingLanguageToLearnSelect(private val langCode: String, private val automatically: Boolean): AnalyticEvent(), OnboardingExperimentParams {
    /**
     * With code "de" the name becomes Onboarding_ActiveProfile_Select_DE; a blank code gives
     * Onboarding_ActiveProfile_Select with no suffix.
     */
    override val eventName: String get() = "Onboarding_ActiveProfile_Select" + if (langCode.isBlank()) "" else "_" + langCode.uppercase()
    override val afEventName: String get() = "onboarding_active_profile"
    override val afSubtype: String get() = "select"

    /**
     * Builds the same two keys as the interface language selection: the code as given and whether
     * it was chosen automatically or by the user.
     */
    override fun params(): Map<String, String> {
        return mapOf(
            "language_code" to langCode,
            "action_source" to if (automatically) "automatically" else "user"
        )
    }
}
