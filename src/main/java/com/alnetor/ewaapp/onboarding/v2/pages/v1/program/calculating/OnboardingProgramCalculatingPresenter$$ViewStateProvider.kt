/*
 * Supplies Moxy with a new command-recording view state for the calculating presenter each time
 * one is requested.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OnboardingProgramCalculatingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingProgramCalculatingView$$State`()
}
