/*
 * Records each FinishWordCraftView call as a Moxy command and forwards it to every attached view.
 * Each command's strategy decides whether the view state keeps it to replay to views that attach
 * later.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation.finish

import com.alnetor.share.analytic.ShareAnalyticParams

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `FinishWordCraftView$$State` : MvpViewState<FinishWordCraftView>(), FinishWordCraftView {

    override fun showShareButtonIfSupported() {
        val command = ShowShareButtonIfSupportedCommand()
        // The command is registered before the no-view check, so a call made while no view is
        // attached is still queued by its strategy and replayed when a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShareButtonIfSupported()
        }
        // Runs only when views received the call, because the early return above skips it.
        viewCommands.afterApply(command)
    }



    override fun showShareDialog(shareAnalyticParams: ShareAnalyticParams) {
        val command = ShowShareDialogCommand(
            shareAnalyticParams
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShareDialog(shareAnalyticParams)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the params the dialog was requested with; under SkipStrategy the command reaches only
     * views attached at call time and is never replayed.
     */
    inner class ShowShareDialogCommand internal constructor(val shareAnalyticParams: ShareAnalyticParams) : ViewCommand<FinishWordCraftView>(
        "showShareDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: FinishWordCraftView) {
            mvpView.showShareDialog(shareAnalyticParams)
        }
    }

    /**
     * Has no arguments, so under AddToEndSingleStrategy a newer call replaces the queued one
     * instead of adding a duplicate.
     */
    inner class ShowShareButtonIfSupportedCommand internal constructor() : ViewCommand<FinishWordCraftView>(
        "showShareButtonIfSupported",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FinishWordCraftView) {
            mvpView.showShareButtonIfSupported()
        }
    }

}
