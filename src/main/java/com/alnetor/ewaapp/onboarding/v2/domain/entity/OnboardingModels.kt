/*
 * Returns a page's answer: the selection for list pages, the saved value for value pages, else
 * null.
 */
package com.alnetor.ewaapp.onboarding.v2.domain.entity

fun OnboardingModel.getValueByPageId(pageId: OnboardingPageId): String? = when (val page = getPageById(pageId)) {
    is OnboardingListPage -> page.currentValue
    is OnboardingValuePage -> page.savedValue
    else -> null
}
