/*
 * Answers whether the user is past onboarding as a single boolean check.
 */
package com.alnetor.ewaapp.experiments.domain

interface OnboardingDetector {

    fun didFinishedOnboarding(): Boolean

}
