/*
 * Declares the screen contract a presenter drives for a memory game: grid and carousel contents,
 * title, grid layout, carousel visibility and action-button label, plus one-off actions for rules,
 * results, carousel scroll reset and a progress indicator. The strategy annotations decide which
 * calls Moxy replays to a view that attaches later.
 */
package com.alnetor.memento.presentation.game

import com.alnetor.memento.analytic.MementoAnalyticsEvent
import com.alnetor.memento.presentation.game.models.GridParameters
import com.alnetor.recyclerview.IListItem
import java.util.HashMap
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MementoGameView : MvpView {

    /**
     * AddToEndSingleStrategy keeps only the latest call per method in the replay queue, so a
     * reattached view gets the current state once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showGridItems(gridItems: List<IListItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCarouselItems(carouselItems: List<IListItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showGameTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGridParameters(gridParameters: GridParameters)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCarouselVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setActionButtonText(text: String)

    /**
     * SkipStrategy calls are never queued; a view that is detached at call time misses them.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showRules(gameId: String, source: MementoAnalyticsEvent.Rules.Visited.Source)

    @StateStrategyType(SkipStrategy::class)
    fun showResult(
        gameId: String,
        reward: Int,
        wordsWithErrors: HashMap<String, Int>
    )

    @StateStrategyType(SkipStrategy::class)
    fun resetCarouselScroll()

    @StateStrategyType(SkipStrategy::class)
    fun toggleProgress(isVisible: Boolean)


}
