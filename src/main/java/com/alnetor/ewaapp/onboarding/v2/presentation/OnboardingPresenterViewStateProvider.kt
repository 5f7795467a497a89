package com.alnetor.ewaapp.onboarding.v2.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by its name
class `OnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new generated view state on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingView$$State`()
    }
}
