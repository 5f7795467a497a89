/*
 * Declares what the duel challenge screen shows and does. Each method's StateStrategyType decides
 * how its calls are kept for views that attach later. Latest-value data (stats, question, timer)
 * uses AddToEndSingle. The answer animation, the result navigation and both cancel calls use
 * OneExecution, so each is delivered once and never replayed.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge

import com.alnetor.ewaapp.games.duelsgame.domain.model.Word
import com.alnetor.ewaapp.games.duelsgame.domain.tdo.PlayerStatDTO
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChallengeDuelView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCurrentPlayerStat(playerStat: PlayerStatDTO)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOpponentStat(opponentStat: PlayerStatDTO)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateQuestion(questionWord: Word)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCorrectAnswerAnimation(answerCorrectness: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTimer(time: String, visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToResult()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelWithError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancel()
}
