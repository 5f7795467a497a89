/*
 * Declares the screen operations a presenter can issue for choosing a game: it can show a list of
 * items, and it can trigger one-shot navigation, ad, subscription and error actions. Each method's
 * strategy annotation decides how its call is kept for a view that attaches later.
 */
package com.alnetor.ewaapp.games.choosegame

import com.alnetor.recyclerview.IListItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChooseGameView : MvpView {

    /**
     * Only the latest item list is kept and replayed, so a re-created view shows the current
     * games.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItems(items: List<IListItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChooseAvatar()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDialogOfChoose()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWordCraftDialogOfChoose()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openGame()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun watchOnWordCraftAd()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun watchOnDuelAd()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSubscriptionScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStartDuel()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStartWorCraftGame()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAdDialog()
}
