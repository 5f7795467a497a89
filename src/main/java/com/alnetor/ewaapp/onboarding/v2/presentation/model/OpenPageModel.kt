/*
 * Pairs the onboarding page to open with the kind of page change used to reach it.
 */
package com.alnetor.ewaapp.onboarding.v2.presentation.model

import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPage

data class OpenPageModel(val currentPage: OnboardingPage, val animationShowPageType: AnimationShowPageType)
