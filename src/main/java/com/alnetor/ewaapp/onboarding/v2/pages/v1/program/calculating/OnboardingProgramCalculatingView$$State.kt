/*
 * Records each view call as a Moxy command so it can be replayed both on attached views and on
 * views that attach later. Each method builds a command and lets viewCommands store it according
 * to its strategy. If no view is attached, it returns early and the stored command waits.
 * Otherwise it calls every attached view and then afterApply.
 */
package com.alnetor.ewaapp.onboarding.v2.pages.v1.program.calculating

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `OnboardingProgramCalculatingView$$State` : MvpViewState<OnboardingProgramCalculatingView>(), OnboardingProgramCalculatingView {

    override fun initPoints(points: List<Int>) {
        val command = InitPointsCommand(points)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: OnboardingProgramCalculatingView in views) {
            view.initPoints(points)
        }

        // afterApply lets a one-shot strategy drop the command once it has reached the attached
        // views.
        viewCommands.afterApply(command)
    }

    override fun changeVisiblePoints(visible: Boolean) {
        val command = ChangeVisiblePointsCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: OnboardingProgramCalculatingView in views) {
            view.changeVisiblePoints(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun updateProgress(progress: Float) {
        val command = UpdateProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: OnboardingProgramCalculatingView in views) {
            view.updateProgress(progress)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: OnboardingProgramCalculatingView in views) {
            view.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the newest command of this kind in the queue, so a reattached view
     * receives the latest point list.
     */
    inner class InitPointsCommand(val points: List<Int>) : ViewCommand<OnboardingProgramCalculatingView>("initPoints", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingProgramCalculatingView) {
            mvpView.initPoints(points)
        }
    }

    inner class ChangeVisiblePointsCommand(val visible: Boolean) : ViewCommand<OnboardingProgramCalculatingView>("changeVisiblePoints", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingProgramCalculatingView) {
            mvpView.changeVisiblePoints(visible)
        }
    }

    /**
     * Only the newest progress survives, so a reattached view sees, for example, 0.5 rather than
     * every 30 ms step.
     */
    inner class UpdateProgressCommand(val progress: Float) : ViewCommand<OnboardingProgramCalculatingView>("updateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingProgramCalculatingView) {
            mvpView.updateProgress(progress)
        }
    }

    /**
     * OneExecution removes the error after it has been shown, so it is not repeated when a view
     * reattaches; with no view attached, it waits until one attaches.
     */
    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<OnboardingProgramCalculatingView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingProgramCalculatingView) {
            mvpView.showError(errorMessage)
        }
    }
}
