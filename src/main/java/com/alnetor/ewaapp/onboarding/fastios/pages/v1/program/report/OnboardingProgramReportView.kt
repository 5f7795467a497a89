/*
 * Declares the two calls the presenter makes on its screen. The report list is kept and replayed
 * to any reattached view, while an error message is delivered only once.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OnboardingProgramReportView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateReportItems(reportItems: List<ReportItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)
}
