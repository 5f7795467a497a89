/*
 * Sits between ChallengeDuelPresenter and its attached views. Each ChallengeDuelView call is
 * wrapped in a command, passed to viewCommands.beforeApply, forwarded to every attached view, and
 * then passed to afterApply. The strategy class named in each command decides what is kept for
 * views that attach later. AddToEndSingle commands (stats, question, timer) keep only the latest
 * call of each tag, while OneExecution commands (answer animation, result, cancel) are dropped
 * once applied. With no view attached a method returns right after beforeApply, so a OneExecution
 * command stays queued and runs once when a view next attaches.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge

import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerStatDTO
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ChallengeDuelView$$State` : MvpViewState<ChallengeDuelView>(), ChallengeDuelView {

    override fun updateCurrentPlayerStat(playerStat: PlayerStatDTO) {
        val command: ViewCommand<ChallengeDuelView> = UpdateCurrentPlayerStatCommand(playerStat)
        // beforeApply comes before the view check, so the command is recorded even when no view is
        // attached.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply. A OneExecution command therefore remains queued until a
        // view attaches and it is replayed.
        if (hasNotView()) return

        for(view in views) {
            view.updateCurrentPlayerStat(playerStat)
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command);
    }

    override fun updateOpponentStat(opponentStat: PlayerStatDTO) {
        val command: ViewCommand<ChallengeDuelView> = UpdateOpponentStatCommand(opponentStat)
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for(view in views) {
            view.updateOpponentStat(opponentStat)
        }

        viewCommands.afterApply(command);
    }

    override fun updateQuestion(questionWord: Word) {
        val command: ViewCommand<ChallengeDuelView> = UpdateQuestionCommand(questionWord)
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for(view in views) {
            view.updateQuestion(questionWord)
        }

        viewCommands.afterApply(command);
    }

    override fun showCorrectAnswerAnimation(answerCorrectness: Boolean) {
        // A OneExecution command is removed once applied, so a view that attaches later does not
        // replay the animation.
        val command: ViewCommand<ChallengeDuelView> = ShowCorrectAnswerAnimationCommand(answerCorrectness)
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for(view in views) {
            view.showCorrectAnswerAnimation(answerCorrectness)
        }

        viewCommands.afterApply(command);
    }

    override fun setupTimer(time: String, visible: Boolean) {
        // Only the latest timer command is kept. A view attaching mid-countdown sees the last
        // value, such as "42", not the earlier ticks.
        val command: ViewCommand<ChallengeDuelView> = SetupTimerCommand(time, visible)
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for(view in views) {
            view.setupTimer(time, visible)
        }

        viewCommands.afterApply(command);
    }

    override fun goToResult() {
        // OneExecution keeps navigation to the result screen from repeating on reattach.
        val command: ViewCommand<ChallengeDuelView> = GoToResultCommand()
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for(view in views) {
            view.goToResult()
        }

        viewCommands.afterApply(command);
    }

    override fun cancelWithError(errorMessage: String) {
        val command: ViewCommand<ChallengeDuelView> = CancelWithErrorCommand(errorMessage)
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for(view in views) {
            view.cancelWithError(errorMessage)
        }

        viewCommands.afterApply(command);
    }

    override fun cancel() {
        val command: ViewCommand<ChallengeDuelView> = CancelCommand()
        viewCommands.beforeApply(command);

        if (hasNotView()) return

        for(view in views) {
            view.cancel()
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag string is the key that AddToEndSingle uses to replace older commands. Current-player
     * and opponent stats therefore keep one latest value each.
     */
    inner class UpdateCurrentPlayerStatCommand(val playerStat: PlayerStatDTO) : ViewCommand<ChallengeDuelView>("updateCurrentPlayerStat", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChallengeDuelView) {
            mvpView.updateCurrentPlayerStat(playerStat)
        }
    }

    inner class UpdateOpponentStatCommand(val opponentStat: PlayerStatDTO) : ViewCommand<ChallengeDuelView>("updateOpponentStat", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChallengeDuelView) {
            mvpView.updateOpponentStat(opponentStat)
        }
    }

    /**
     * Replaying this command gives a newly attached view the most recent question word.
     */
    inner class UpdateQuestionCommand(val questionWord: Word) : ViewCommand<ChallengeDuelView>("updateQuestion", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChallengeDuelView) {
            mvpView.updateQuestion(questionWord)
        }
    }

    inner class ShowCorrectAnswerAnimationCommand(val answerCorrectness: Boolean) : ViewCommand<ChallengeDuelView>("showCorrectAnswerAnimation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChallengeDuelView) {
            mvpView.showCorrectAnswerAnimation(answerCorrectness)
        }
    }

    inner class SetupTimerCommand(val time: String, val visible: Boolean) : ViewCommand<ChallengeDuelView>("setupTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChallengeDuelView) {
            mvpView.setupTimer(time, visible)
        }
    }

    inner class GoToResultCommand : ViewCommand<ChallengeDuelView>("goToResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChallengeDuelView) {
            mvpView.goToResult()
        }
    }

    /**
     * Carries the message so that a view attaching after the error still receives it once.
     */
    inner class CancelWithErrorCommand(val errorMessage: String) : ViewCommand<ChallengeDuelView>("cancelWithError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChallengeDuelView) {
            mvpView.cancelWithError(errorMessage)
        }
    }

    inner class CancelCommand : ViewCommand<ChallengeDuelView>("cancel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChallengeDuelView) {
            mvpView.cancel()
        }
    }
}
