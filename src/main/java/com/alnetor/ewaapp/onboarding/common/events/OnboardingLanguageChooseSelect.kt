/*
 * Analytics event for choosing the interface language, folding the language code into the event
 * name and reporting how the choice was made.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent

class OnboardingLanguageChooseSelect(private val langCode: String, private val automatically: Boolean): AnalyticEvent(), OnboardingExperimentParams {
    /**
     * The code is uppercased and appended with an underscore, so "en" yields
     * Onboarding_Language_Select_EN, while a blank or whitespace-only code leaves the bare name.
     */
    override val eventName: String get() = "Onboarding_Language_Select" + if (langCode.isBlank()) "" else "_" + langCode.uppercase()
    override val afEventName: String get() = "onboarding_language"
    override val afSubtype: String get() = "select"

    /**
     * The raw code goes out unchanged, so "en" stays lowercase here; action_source is
     * automatically or user, depending on the flag.
     */
    override fun params(): Map<String, String> {
        return mapOf(
            "language_code" to langCode,
            "action_source" to if (automatically) "automatically" else "user"
        )
    }
}
