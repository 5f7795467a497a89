/*
 * Supplies Moxy with a new command-recording view state for the calculating presenter on each
 * request.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingProgramCalculatingPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingProgramCalculatingView$$State`()
    }
}
