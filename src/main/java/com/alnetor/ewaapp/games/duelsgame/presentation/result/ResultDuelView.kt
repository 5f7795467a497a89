/*
 * Declares the calls a presenter can make on the duel result screen, and for each one the Moxy
 * strategy that decides how ResultDuelView$$State queues it for views that are detached or
 * recreated. Results, stats, button state and the share button are kept as latest-state commands.
 * One-off actions and navigation are delivered once, and the share dialog is sent only to views
 * attached at that moment.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result

import com.alnetor.ewaapp.games.duelsgame.domain.model.Result
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerFinishedStatDTO
import com.alnetor.share.analytic.ShareAnalyticParams

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ResultDuelView: MvpView {

    /**
     * AddToEndSingleStrategy keeps only the latest call of this method in the queue, so a
     * recreated view is redrawn with the newest result rather than every earlier one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateResult(result: Result)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCurrentPlayerStat(playerStat: PlayerFinishedStatDTO)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOpponentStat(opponentStat: PlayerFinishedStatDTO)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleLearnIncorrectAnswersButton(showButton: Boolean, enableButton: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addWordToDictionaryProgress(isInProgress: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRateDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToNewGame()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelWithError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancel()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGameOrAd()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDuelGame()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initLeaveEmailRouter(countBeforeDialog: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryShowLeaveEmailDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShareButton()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToSubscriptionScreen()

    @StateStrategyType(SkipStrategy::class)
    fun showShareDialog(shareAnalyticParams: ShareAnalyticParams)
}
