/*
 * Reads language choices from an onboarding model: each helper fetches one fixed page and returns
 * its saved value, or null when that page is not a value page.
 */
package com.alnetor.ewaapp.onboarding.fastios.utils

import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingValuePage

fun OnboardingModel.languageCode(): String? {

    return (getPageById(OnboardingPageId.CHOOSE_LANGUAGE) as? OnboardingValuePage)?.savedValue
}

fun OnboardingModel.languageToLearnCode(): String? {

    return (getPageById(OnboardingPageId.LANGUAGE_TO_LEARN) as? OnboardingValuePage)?.savedValue
}
