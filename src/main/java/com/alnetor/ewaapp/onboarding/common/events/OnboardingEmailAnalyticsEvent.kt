/*
 * Groups every event from the onboarding email screen under one sealed parent. The parent fixes
 * afEventName, so the subtypes differ only in eventName, afSubtype and, for EmailAdd, its
 * parameters. Because the hierarchy is sealed, a when over it can be exhaustive, and a new subtype
 * must be declared in this file. Visited is a single object that also implements LaunchParams,
 * while the tap and EmailAdd events are plain or data classes created per occurrence.
 */
package com.alnetor.ewaapp.onboarding.common.events

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

sealed class OnboardingEmailAnalyticsEvent: AnalyticEvent(), OnboardingExperimentParams {
    object Visited: OnboardingEmailAnalyticsEvent(), LaunchParams {
        override val eventName: String get() = "Onboarding_Email_Visited"
        override val afSubtype: String get() = "visited"
    }
    class BackTapped: OnboardingEmailAnalyticsEvent() {
        override val eventName: String get() = "Onboarding_Email_BackTapped"
        override val afSubtype: String get() = "backTapped"
    }
    class SkipTapped: OnboardingEmailAnalyticsEvent() {
        override val eventName: String get() = "Onboarding_Email_SkipTapped"
        override val afSubtype: String get() = "skipTapped"
    }
    class NextTapped: OnboardingEmailAnalyticsEvent() {
        override val eventName: String get() = "Onboarding_Email_NextTapped"
        override val afSubtype: String get() = "nextTapped"
    }
    /**
     * As a data class, two EmailAdd events are equal when they carry the same email string.
     */
    data class EmailAdd(private val email: String): OnboardingEmailAnalyticsEvent() {
        override val eventName: String get() = "Onboarding_Email_EmailAdd"
        override val afSubtype: String get() = "emailAdd"

        /**
         * Sends the address entered, without changes, under the contact_email key; this is the
         * only event in the group with its own parameters.
         */
        override fun params(): Map<String, Any> {
            return mapOf("contact_email" to email)
        }
    }
    /**
     * Declared once on the sealed parent, so every email event reports onboarding_email unless a
     * subtype overrides it.
     */
    override val afEventName: String get() = "onboarding_email"
}
