/*
 * Records each presenter call on the duel result screen as a command object, keeps those commands
 * in Moxy's command queue, and forwards each call to every attached view. Every override follows
 * the same path. It builds the command and lets viewCommands apply that command's strategy to the
 * queue. It returns early if no view is attached; otherwise it calls the view method directly and
 * then lets the queue run its post-apply step. Each inner command class pairs a method name with
 * the strategy declared on ResultDuelView, and its apply replays the call on a view that attaches
 * later.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result

import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerFinishedStatDTO
import com.alnetor.share.analytic.ShareAnalyticParams

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by this exact class name.
class `ResultDuelView$$State`: MvpViewState<ResultDuelView>(), ResultDuelView {

    /**
     * beforeApply runs before the view check so the queue is updated even when no view is
     * attached. With AddToEndSingleStrategy it drops the earlier queued result command and appends
     * this one, so a view that attaches later sees only the latest result.
     */
    override fun updateResult(result: Result) {
        val command = UpdateResultCommand(result)
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so the command waits in the queue and Moxy replays
        // it when a view attaches.
        if (hasNotView()) return

        // Views are called directly rather than through command.apply; both paths end in the same
        // view method.
        views.forEach { it.updateResult(result) }
        // afterApply lets the strategy act once the views have run the command; with
        // AddToEndSingleStrategy the command stays queued for views that attach later.
        viewCommands.afterApply(command)
    }

    override fun updateCurrentPlayerStat(playerStat: PlayerFinishedStatDTO) {
        val command = UpdateCurrentPlayerStatCommand(playerStat)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateCurrentPlayerStat(playerStat) }
        viewCommands.afterApply(command)
    }

    override fun updateOpponentStat(opponentStat: PlayerFinishedStatDTO) {
        val command = UpdateOpponentStatCommand(opponentStat)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateOpponentStat(opponentStat) }
        viewCommands.afterApply(command)
    }

    override fun toggleLearnIncorrectAnswersButton(showButton: Boolean, enableButton: Boolean) {
        val command = ToggleLearnIncorrectAnswersButtonCommand(showButton, enableButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toggleLearnIncorrectAnswersButton(showButton, enableButton) }
        viewCommands.afterApply(command)
    }

    /**
     * The progress flag uses OneExecutionStateStrategy, so afterApply removes the command once the
     * views have run it and a reattached view is not told again. If no view is attached, the
     * command stays queued until a view attaches and runs it once.
     */
    override fun addWordToDictionaryProgress(isInProgress: Boolean) {
        val command = AddWordToDictionaryProgressCommand(isInProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addWordToDictionaryProgress(isInProgress) }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other one-shot dialog and navigation calls below, this command is delivered once:
     * immediately to the attached views, or to the next view that attaches.
     */
    override fun showRateDialog() {
        val command = ShowRateDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showRateDialog() }
        viewCommands.afterApply(command)
    }

    override fun goToNewGame() {
        val command = GoToNewGameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.goToNewGame() }
        viewCommands.afterApply(command)
    }

    /**
     * The error text is stored in the command, so a view that attaches after this call still
     * receives the same message.
     */
    override fun cancelWithError(errorMessage: String) {
        val command = CancelWithErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.cancelWithError(errorMessage) }
        viewCommands.afterApply(command)
    }

    override fun cancel() {
        val command = CancelCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.cancel() }
        viewCommands.afterApply(command)
    }

    override fun showGameOrAd() {
        val command = ShowGameOrAdCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showGameOrAd() }
        viewCommands.afterApply(command)
    }

    override fun openDuelGame() {
        val command = OpenDuelGameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openDuelGame() }
        viewCommands.afterApply(command)
    }

    /**
     * countBeforeDialog is passed through unchanged; with OneExecutionStateStrategy, a view
     * created after this call receives it once when it attaches.
     */
    override fun initLeaveEmailRouter(countBeforeDialog: Int) {
        val command = InitLeaveEmailRouterCommand(countBeforeDialog)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initLeaveEmailRouter(countBeforeDialog) }
        viewCommands.afterApply(command)
    }

    override fun tryShowLeaveEmailDialog() {
        val command = TryShowLeaveEmailDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.tryShowLeaveEmailDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * showShareButton takes no argument but uses AddToEndSingleStrategy, so at most one copy sits
     * in the queue and each newly attached view shows the button again.
     */
    override fun showShareButton() {
        val command = ShowShareButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showShareButton() }
        viewCommands.afterApply(command)
    }

    override fun goToSubscriptionScreen() {
        val command = GoToSubscriptionScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.goToSubscriptionScreen() }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never keeps this command in the queue, so with no view attached the share
     * dialog request is lost and later views never see it.
     */
    override fun showShareDialog(shareAnalyticParams: ShareAnalyticParams) {
        val command = ShowShareDialogCommand(shareAnalyticParams)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showShareDialog(shareAnalyticParams) }
        viewCommands.afterApply(command)
    }

    /**
     * Captures the result passed to updateResult so apply can replay it on a view restored from
     * the queue; the strategy class passed here decides whether the command stays queued.
     */
    inner class UpdateResultCommand(val result: Result): ViewCommand<ResultDuelView>("updateResult",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.updateResult(result)
        }
    }

    inner class UpdateCurrentPlayerStatCommand(val playerStat: PlayerFinishedStatDTO): ViewCommand<ResultDuelView>("updateCurrentPlayerStat",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.updateCurrentPlayerStat(playerStat)
        }
    }

    inner class UpdateOpponentStatCommand(val opponentStat: PlayerFinishedStatDTO): ViewCommand<ResultDuelView>("updateOpponentStat",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.updateOpponentStat(opponentStat)
        }
    }

    /**
     * Both flags travel in one command, so replay restores the button's visibility and enabled
     * state as a pair, and a newer toggle replaces the older one in the queue.
     */
    inner class ToggleLearnIncorrectAnswersButtonCommand(
        val showButton: Boolean,
        val enableButton: Boolean
    ): ViewCommand<ResultDuelView>("toggleLearnIncorrectAnswersButton",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.toggleLearnIncorrectAnswersButton(showButton, enableButton)
        }
    }

    inner class AddWordToDictionaryProgressCommand(val isInProgress: Boolean): ViewCommand<ResultDuelView>("addWordToDictionaryProgress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.addWordToDictionaryProgress(isInProgress)
        }
    }

    inner class ShowRateDialogCommand: ViewCommand<ResultDuelView>("showRateDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.showRateDialog()
        }
    }

    inner class GoToNewGameCommand: ViewCommand<ResultDuelView>("goToNewGame",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.goToNewGame()
        }
    }

    inner class CancelWithErrorCommand(val errorMessage: String): ViewCommand<ResultDuelView>("cancelWithError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.cancelWithError(errorMessage)
        }
    }

    inner class CancelCommand: ViewCommand<ResultDuelView>("cancel",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.cancel()
        }
    }

    inner class ShowGameOrAdCommand: ViewCommand<ResultDuelView>("showGameOrAd",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.showGameOrAd()
        }
    }

    inner class OpenDuelGameCommand: ViewCommand<ResultDuelView>("openDuelGame",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.openDuelGame()
        }
    }

    inner class InitLeaveEmailRouterCommand(val countBeforeDialog: Int): ViewCommand<ResultDuelView>("initLeaveEmailRouter",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.initLeaveEmailRouter(countBeforeDialog)
        }
    }

    inner class TryShowLeaveEmailDialogCommand: ViewCommand<ResultDuelView>("tryShowLeaveEmailDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.tryShowLeaveEmailDialog()
        }
    }

    inner class ShowShareButtonCommand: ViewCommand<ResultDuelView>("showShareButton",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.showShareButton()
        }
    }

    inner class GoToSubscriptionScreenCommand: ViewCommand<ResultDuelView>("goToSubscriptionScreen",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.goToSubscriptionScreen()
        }
    }

    /**
     * This strategy must match the SkipStrategy annotation on ResultDuelView.showShareDialog; if
     * the two differ, the queue no longer behaves as the interface declares.
     */
    inner class ShowShareDialogCommand(val shareAnalyticParams: ShareAnalyticParams): ViewCommand<ResultDuelView>("showShareDialog",
        SkipStrategy::class.java
    ) {

        override fun apply(mvpView: ResultDuelView) {
            mvpView.showShareDialog(shareAnalyticParams)
        }
    }
}
