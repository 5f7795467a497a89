package com.alnetor.ewaapp.onboarding.v2.pages.v1.welcome

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by its class name
class `OnboardingWelcomePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call returns a new command queue for the presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `OnboardingWelcomeView$$State`()
}
