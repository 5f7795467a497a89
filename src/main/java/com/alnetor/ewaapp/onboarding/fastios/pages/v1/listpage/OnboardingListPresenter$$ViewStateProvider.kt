/*
 * Supplies the presenter's view state, an OnboardingListView$$State that records and replays view
 * commands.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.listpage

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingListView$$State`()
}
