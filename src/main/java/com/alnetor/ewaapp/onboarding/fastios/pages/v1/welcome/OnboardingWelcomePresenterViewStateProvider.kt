package com.alnetor.ewaapp.onboarding.fastios.pages.v1.welcome

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `OnboardingWelcomePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new view state, so no command queue is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnboardingWelcomeViewState()
    }
}
