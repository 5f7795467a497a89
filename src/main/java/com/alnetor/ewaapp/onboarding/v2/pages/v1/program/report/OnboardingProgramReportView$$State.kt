/*
 * Moxy view state for the report screen: each view call is wrapped in a command, recorded under
 * its strategy, sent to every attached view, and replayed to views that attach later. Report items
 * use add-to-end-single, so only the latest list is kept; errors use one-execution, so a message
 * is dropped after it reaches a view.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.report

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `OnboardingProgramReportView$$State` : MvpViewState<OnboardingProgramReportView>(), OnboardingProgramReportView {
    override fun updateReportItems(reportItems: List<ReportItem>) {
        val command = UpdateReportItemsCommand(reportItems)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and runs when a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.updateReportItems(reportItems)
        }

        // afterApply lets the strategy remove one-shot commands once they have run.
        viewCommands.afterApply(command)
    }

    inner class UpdateReportItemsCommand internal constructor(
        @JvmField val reportItems: List<ReportItem>
    ) : ViewCommand<OnboardingProgramReportView>(
        "updateReportItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnboardingProgramReportView) {
            mvpView.updateReportItems(reportItems)
        }
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand internal constructor(
        @JvmField val errorMessage: String
    ) : ViewCommand<OnboardingProgramReportView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OnboardingProgramReportView) {
            mvpView.showError(errorMessage)
        }
    }
}
