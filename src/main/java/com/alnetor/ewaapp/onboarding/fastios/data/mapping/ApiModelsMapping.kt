/*
 * Converts between onboarding domain entities and their network save models. An onboarding model
 * is flattened into a save model whose pages map is keyed by each page id's name. A saved page
 * result is looked up again by that same name. A navigation response is copied field by field into
 * its domain entity.
 */
package com.alnetor.ewaapp.onboarding.fastios.data.mapping

import com.alnetor.ewaapp.onboarding.common.data.network.model.NavigationItemResponse
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnboardingPageResultModel
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnboardingSaveModel
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.NavigationItem
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.fastios.domain.entity.OnboardingValuePage

fun OnboardingModel.toSaveModel(): OnboardingSaveModel {
    return OnboardingSaveModel(
        currentPageId = currentPageId.name,
        pages = getPagesWithId().map {
            val pageId = it.key.name
            // The id's name is both the map key and the result id. currentValue is filled only for
            // list pages and savedValue only for value pages, so the other field is null. The last
            // positional argument is always null.
            it.key.name to OnboardingPageResultModel(
                id = pageId,
                isCompleted = it.value.isCompleted,
                currentValue = (it.value as? OnboardingListPage)?.currentValue,
                savedValue = (it.value as? OnboardingValuePage)?.savedValue,
                null
            )
        }.toMap()
    )
}

/**
 * Returns null when the save model has no pages map or has no entry under this id's name.
 */
fun OnboardingSaveModel.getResultByPageId(onboardingPageId: OnboardingPageId): OnboardingPageResultModel? {
    return pages?.get(onboardingPageId.name)
}

fun NavigationItemResponse.toEntity(): NavigationItem {
    return NavigationItem(
        section = section,
        courseId = courseId
    )
}
