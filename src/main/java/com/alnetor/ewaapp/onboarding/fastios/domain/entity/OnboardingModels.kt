/*
 * Reads a page's chosen value: the list selection, the saved value, or null.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain.entity

fun OnboardingModel.getValueByPageId(pageId: OnboardingPageId): String? {
    return when(val page = this.getPageById(pageId)) {
        is OnboardingListPage -> page.currentValue
        is OnboardingValuePage -> page.savedValue
        else -> null
    }
}
