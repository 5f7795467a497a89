/*
 * Supplies Moxy with a new OnboardingRecommendationsView$$State instance each time the presenter's
 * view state is requested.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.recommendations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingRecommendationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingRecommendationsView$$State`()
    }
}
