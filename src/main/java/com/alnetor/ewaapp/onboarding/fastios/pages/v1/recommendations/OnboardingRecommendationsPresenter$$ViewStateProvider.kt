/*
 * Supplies Moxy with a new OnboardingRecommendationsView$$State whenever this presenter's view
 * state is requested.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.recommendations

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OnboardingRecommendationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `OnboardingRecommendationsView$$State`()
}
