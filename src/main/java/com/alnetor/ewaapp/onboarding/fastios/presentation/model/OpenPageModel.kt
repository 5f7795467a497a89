/*
 * Pairs an onboarding page with the transition kind to use when that page is shown.
 */
package com.alnetor.ewaapp.onboarding.fastios.presentation.model

import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPage

data class OpenPageModel(
    val currentPage: OnboardingPage,
    val animationShowPageType: AnimationShowPageType
)
