/*
 * Tells Moxy which view state to create for the report presenter: a new
 * `OnboardingProgramReportView$$State` on every call.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OnboardingProgramReportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingProgramReportView$$State`()
}
