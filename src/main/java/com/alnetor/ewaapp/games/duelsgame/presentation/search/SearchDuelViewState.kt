/*
 * Sits between a presenter and its SearchDuelView instances, turning each contract call into a
 * ViewCommand that Moxy's command queue stores by the command's strategy and tag. Every override
 * follows the same order: build the command, pass it to viewCommands.beforeApply, stop if no view
 * is attached, otherwise call the method on every attached view, then report through afterApply.
 * Views attached later receive the queued commands through their apply methods, so the queue, not
 * the views, holds the screen state between attachments.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SearchDuelView$$State` : MvpViewState<SearchDuelView>(), SearchDuelView {

    /**
     * With no view attached, the command is still queued by beforeApply, so a player set while the
     * screen is detached is delivered once a view attaches.
     */
    override fun updateCurrentPlayer(player: Player) {
        val command = UpdateCurrentPlayerCommand(player)
        // Queueing comes before the view check so calls made while detached are not lost; the
        // AddToEndSingle strategy drops an earlier command of the same kind first.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.updateCurrentPlayer(player) }

        // afterApply runs only after the views are updated, letting a one-time strategy remove the
        // command instead of replaying it.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the player so the same update can be replayed on a view through apply.
     */
    inner class UpdateCurrentPlayerCommand(val player: Player) :
        ViewCommand<SearchDuelView>("updateCurrentPlayer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchDuelView) {
            mvpView.updateCurrentPlayer(player)
        }
    }

    override fun updateOpponentPlayer(opponent: Player) {
        val command = UpdateOpponentPlayerCommand(opponent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.updateOpponentPlayer(opponent) }

        viewCommands.afterApply(command)
    }

    inner class UpdateOpponentPlayerCommand(val opponent: Player) :
        ViewCommand<SearchDuelView>("updateOpponentPlayer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchDuelView) {
            mvpView.updateOpponentPlayer(opponent)
        }
    }

    override fun searchOpponentWithAnimation() {
        val command = SearchOpponentWithAnimationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.searchOpponentWithAnimation() }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the tag opponent, shared with FoundOpponentWithAnimationCommand, so the tag strategy
     * keeps only whichever animation came last.
     */
    inner class SearchOpponentWithAnimationCommand() :
        ViewCommand<SearchDuelView>("opponent", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: SearchDuelView) {
            mvpView.searchOpponentWithAnimation()
        }
    }

    override fun foundOpponentWithAnimation() {
        val command = FoundOpponentWithAnimationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.foundOpponentWithAnimation() }

        viewCommands.afterApply(command)
    }

    inner class FoundOpponentWithAnimationCommand() :
        ViewCommand<SearchDuelView>("opponent", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: SearchDuelView) {
            mvpView.foundOpponentWithAnimation()
        }
    }

    override fun goToChallenge() {
        val command = GoToChallengeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.goToChallenge() }

        viewCommands.afterApply(command)
    }

    /**
     * One-time navigation: kept only until a view has run it, so reattaching to the screen does
     * not navigate again.
     */
    inner class GoToChallengeCommand() :
        ViewCommand<SearchDuelView>("goToChallenge", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchDuelView) {
            mvpView.goToChallenge()
        }
    }

    override fun goToResultScreen() {
        val command = GoToResultScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.goToResultScreen() }

        viewCommands.afterApply(command)
    }

    inner class GoToResultScreenCommand() :
        ViewCommand<SearchDuelView>("goToResultScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchDuelView) {
            mvpView.goToResultScreen()
        }
    }

    override fun cancelWithError(errorMessage: String) {
        val command = CancelWithErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.cancelWithError(errorMessage) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the message so a view attached after the failure still gets it once.
     */
    inner class CancelWithErrorCommand(val errorMessage: String) :
        ViewCommand<SearchDuelView>("cancelWithError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchDuelView) {
            mvpView.cancelWithError(errorMessage)
        }
    }

    override fun cancel() {
        val command = CancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.cancel() }

        viewCommands.afterApply(command)
    }

    inner class CancelCommand() :
        ViewCommand<SearchDuelView>("cancel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchDuelView) {
            mvpView.cancel()
        }
    }

}
