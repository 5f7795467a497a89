/*
 * Supplies the presenter's Moxy view state: a fresh OnboardingProgramReportView$$State that
 * records this screen's view commands and replays them to attached views.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingProgramReportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingProgramReportView$$State`()
    }
}
