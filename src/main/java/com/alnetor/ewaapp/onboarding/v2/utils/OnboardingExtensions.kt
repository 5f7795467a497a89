/*
 * Read saved language answers from an onboarding model. The result is null when the page is
 * missing or is not an OnboardingValuePage, because the safe cast handles both cases.
 */
package com.alnetor.ewaapp.onboarding.v2.utils

import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingValuePage

fun OnboardingModel.languageCode() = (getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as? OnboardingValuePage)?.savedValue

fun OnboardingModel.languageToLearnCode() =
    (getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage)?.savedValue
