/*
 * Stands in for OnboardingProgramCalculatingView as a Moxy view-state proxy. Each call wraps its
 * argument in a command, records it in viewCommands, forwards it to every attached view, then
 * reports afterApply. Views that attach later get recorded commands replayed according to each
 * command's strategy. The three display commands keep only their latest instance, while showError
 * is delivered once.
 */
package com.alnetor.ewaapp.onboarding.fastios.pages.v1.program.calculating

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingProgramCalculatingView$$State` : MvpViewState<OnboardingProgramCalculatingView>(),
        OnboardingProgramCalculatingView {
    override fun initPoints(points: List<Int>) {
        val command = InitPointsCommand(points)
        // The command is recorded before the view check, so a view that attaches later still
        // receives the points.
        viewCommands.beforeApply(command)
        // With no view attached, the call stops here before afterApply, so the command stays
        // queued for replay.
        if (hasNotView()) return
        views.forEach { it.initPoints(points) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches on the tag "initPoints", so a newer call replaces an older
     * queued one.
     */
    inner class InitPointsCommand(
        val points: List<Int>
    ) : ViewCommand<OnboardingProgramCalculatingView>("initPoints", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingProgramCalculatingView) {
            mvpView.initPoints(points)
        }
    }

    override fun changeVisiblePoints(visible: Boolean) {
        val command = ChangeVisiblePointsCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.changeVisiblePoints(visible) }
        viewCommands.afterApply(command)
    }

    inner class ChangeVisiblePointsCommand(
        val visible: Boolean
    ) : ViewCommand<OnboardingProgramCalculatingView>("changeVisiblePoints", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingProgramCalculatingView) {
            mvpView.changeVisiblePoints(visible)
        }
    }

    override fun updateProgress(progress: Float) {
        val command = UpdateProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateProgress(progress) }
        viewCommands.afterApply(command)
    }

    /**
     * Progress ticks arrive every 30 ms and replace each other in the queue, so a reattaching view
     * gets only the latest value.
     */
    inner class UpdateProgressCommand(
        val progress: Float
    ) : ViewCommand<OnboardingProgramCalculatingView>("updateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingProgramCalculatingView) {
            mvpView.updateProgress(progress)
        }
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        // For showError, this early return keeps the message queued until a view attaches, because
        // the one-time strategy drops it only in afterApply.
        if (hasNotView()) return
        views.forEach { it.showError(errorMessage) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val errorMessage: String
    ) : ViewCommand<OnboardingProgramCalculatingView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingProgramCalculatingView) {
            mvpView.showError(errorMessage)
        }
    }


}
