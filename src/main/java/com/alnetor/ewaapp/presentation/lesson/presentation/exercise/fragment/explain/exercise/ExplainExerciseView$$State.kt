/*
 * Moxy view state for ExplainExerciseView, which forwards each call to the attached views and
 * keeps it as a command so it can be replayed to views that attach later. Each method follows the
 * same order: record the command, stop if no view is attached, call every view, then finish the
 * record.
 */
package com.alnetor.ewaapp.presentation.lesson.presentation.exercise.fragment.explain.exercise

import com.alnetor.share.analytic.ShareAnalyticParams

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ExplainExerciseView$$State` : MvpViewState<ExplainExerciseView>(), ExplainExerciseView {

    /**
     * Carries the params so a replay can repeat the exact call. Under AddToEndSingleStrategy, only
     * the latest such command is kept.
     */
    inner class ShowShareButtonCommand(
        val shareAnalyticParams: ShareAnalyticParams
    ) : ViewCommand<ExplainExerciseView>(
        "showShareButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplainExerciseView) {
            mvpView.showShareButton(shareAnalyticParams)
        }
    }

    inner class ShowShareHintCommand : ViewCommand<ExplainExerciseView>(
        "showShareHint",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplainExerciseView) {
            mvpView.showShareHint()
        }
    }

    inner class HideShareHintCommand : ViewCommand<ExplainExerciseView>(
        "hideShareHint",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplainExerciseView) {
            mvpView.hideShareHint()
        }
    }

    override fun showShareButton(shareAnalyticParams: ShareAnalyticParams) {
        ShowShareButtonCommand(shareAnalyticParams).let {
            // Records the command before checking for views, so the call is kept even when nothing
            // is attached yet.
            viewCommands.beforeApply(it)

            // With no attached view, the method stops after recording, and the stored command is
            // applied when a view attaches.
            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showShareButton(shareAnalyticParams)
            }

            // Lets the strategy finish handling the command once the live views have received the
            // call.
            viewCommands.afterApply(it)
        }
    }

    override fun showShareHint() {
        ShowShareHintCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showShareHint()
            }

            viewCommands.afterApply(it)
        }
    }

    override fun hideShareHint() {
        HideShareHintCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.hideShareHint()
            }

            viewCommands.afterApply(it)
        }
    }
}
