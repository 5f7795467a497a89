/*
 * Base page holding its id and its completed and skippable flags, which subclasses override.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.entity

import java.io.Serializable

open class OnboardingPage(
    open val id: OnboardingPageId,
    open val isCompleted: Boolean,
    open val canSkip: Boolean
): Serializable
