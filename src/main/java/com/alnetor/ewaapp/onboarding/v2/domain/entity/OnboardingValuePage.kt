/*
 * Page holding one optional saved value; as a data class, its equality and copy cover all four
 * fields.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.entity

import java.io.Serializable

data class OnboardingValuePage(
    override val id: OnboardingPageId,
    override val isCompleted: Boolean = false,
    override val canSkip: Boolean = false,
    val savedValue: String? = null
) : OnboardingPage(id, isCompleted, canSkip), Serializable
