package com.alnetor.ewaapp.subscription.domain

/**
 * Widens sourcePage to var so a collector can set it; other values stay read-only through
 * PayloadProvider.
 */
interface PayloadCollector : PayloadProvider {
    override var sourcePage: String?
    fun setOnboardingLanguage(onboardingLanguage: String)
}
