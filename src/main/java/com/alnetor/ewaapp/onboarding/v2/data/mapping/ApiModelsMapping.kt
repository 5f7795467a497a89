/*
 * Maps v2 onboarding data between domain entities and network models: the domain model becomes a
 * save model keyed by page id name, saved results are looked up by that same key, and navigation
 * responses become entities.
 */
package com.alnetor.ewaapp.onboarding.v2.data.mapping

import com.alnetor.ewaapp.onboarding.common.data.network.model.NavigationItemResponse
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnboardingPageResultModel
import com.alnetor.ewaapp.onboarding.common.data.network.model.OnboardingSaveModel
import com.alnetor.ewaapp.onboarding.v2.domain.entity.NavigationItem
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingListPage
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingModel
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingPageId
import com.alnetor.ewaapp.onboarding.v2.domain.entity.OnboardingValuePage

//region to network model

fun OnboardingModel.toSaveModel(): OnboardingSaveModel {
    // Each page becomes an entry keyed by its id name; currentValue is filled only for list pages
    // and savedValue only for value pages, the other staying null; if an id repeats, toMap keeps
    // the last entry.
    return OnboardingSaveModel(
        currentPageId = this.currentPageId.name,
        pages = this.pagesWithId
            .map { (onboardingPageId, onboardingPage) ->
                onboardingPageId.name to
                        OnboardingPageResultModel(
                            id = onboardingPageId.name,
                            isCompleted = onboardingPage.isCompleted,
                            currentValue = (onboardingPage as? OnboardingListPage)
                                ?.currentValue,
                            savedValue = (onboardingPage as? OnboardingValuePage)
                                ?.savedValue,
                            null
                        )
            }.toMap()
    )
}

//endregion

//region short extensions
fun OnboardingSaveModel.getResultByPageId(
    onboardingPageId: OnboardingPageId
): OnboardingPageResultModel? {
    // Null when pages is null or has no entry under this enum name.
    return this.pages?.get(onboardingPageId.name)
}
//endregion

//region from network model
fun NavigationItemResponse.toEntity(): NavigationItem {
    // Arguments are positional, so their order must match the NavigationItem constructor.
    return NavigationItem(
        section,
        courseId
    )
}
//endregion
