/*
 * Declares the screen contract for the duel opponent search, where each method's annotated
 * strategy decides how Moxy keeps that command for replay to a view that attaches later.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import com.alnetor.ewaapp.games.duelsgame.domain.model.Player
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SearchDuelView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCurrentPlayer(player: Player)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOpponentPlayer(opponent: Player)

    /**
     * Both animation commands share the tag opponent, so showing one replaces the other in the
     * kept queue and a reattached view sees only the latest.
     */
    @StateStrategyType(tag = "opponent", value = AddToEndSingleTagStrategy::class)
    fun searchOpponentWithAnimation()

    @StateStrategyType(tag = "opponent", value = AddToEndSingleTagStrategy::class)
    fun foundOpponentWithAnimation()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToChallenge()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToResultScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelWithError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancel()
}
