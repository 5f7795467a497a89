package com.alnetor.ewaapp.subscription.domain

/**
 * Adds the setters a collector is filled through; other values stay read-only through
 * PayloadProvider.
 */
interface PayloadCollector : PayloadProvider {
    fun setSourcePage(sourcePage: String?)
    fun setOnboardingLanguage(onboardingLanguage: String?)
}
