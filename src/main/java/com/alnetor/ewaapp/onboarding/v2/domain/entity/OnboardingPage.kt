/*
 * Base page with id, completion and skip flags, all open.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.entity

import java.io.Serializable

open class OnboardingPage(
    open val id: OnboardingPageId,
    open val isCompleted: Boolean,
    open val canSkip: Boolean
) : Serializable
