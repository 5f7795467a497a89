/*
 * A two-value flag that separates the SINGLE and MULTIPLE list modes.
 */
package com.alnetor.ewaapp.onboarding.fastios.ui.iosstyle

enum class OnboardingAdapterType {
    SINGLE, MULTIPLE
}
