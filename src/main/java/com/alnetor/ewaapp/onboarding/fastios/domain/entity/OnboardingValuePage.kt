/*
 * A page that holds one saved value rather than a list choice; as a data class it compares all
 * four fields.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.entity

import java.io.Serializable

data class OnboardingValuePage(
    override val id: OnboardingPageId,
    override val isCompleted: Boolean = false,
    override val canSkip: Boolean = false,
    val savedValue: String? = null
): OnboardingPage(id, isCompleted, canSkip), Serializable
