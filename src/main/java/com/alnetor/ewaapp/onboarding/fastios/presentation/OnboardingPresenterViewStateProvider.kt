/*
 * Gives Moxy the view state for OnboardingPresenter, returning a new OnboardingView$$State on each
 * call.
 */
package com.alnetor.ewaapp.onboarding.fastios.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingView$$State`()
    }
}
