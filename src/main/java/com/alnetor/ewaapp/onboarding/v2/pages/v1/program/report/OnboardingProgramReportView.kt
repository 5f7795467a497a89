/*
 * Contract for the report screen: one call sets the list of report items, which is kept for views
 * that attach later; the other shows an error message once.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report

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
