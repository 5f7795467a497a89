/*
 * Stands between the presenter and the real views. Each call is wrapped in a command, recorded in
 * the command queue under its strategy and then forwarded to every attached view. Replay on attach
 * comes from that queue, so a report list sent while no view is attached still reaches the next
 * view to attach.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.report

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingProgramReportView$$State` : MvpViewState<OnboardingProgramReportView>(), OnboardingProgramReportView {

    override fun updateReportItems(reportItems: List<ReportItem>) {
        val command = UpdateReportItemsCommand(reportItems)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued by beforeApply and afterApply is
        // skipped. For the one-shot error, this leaves it pending until a view attaches and
        // receives it.
        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.updateReportItems(reportItems)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (currentView in views) {
            currentView.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateReportItemsCommand(val reportItems: List<ReportItem>) :
        ViewCommand<OnboardingProgramReportView>("updateReportItems", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OnboardingProgramReportView) {
            mvpView.updateReportItems(reportItems)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<OnboardingProgramReportView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OnboardingProgramReportView) {
            mvpView.showError(errorMessage)
        }
    }
}
