/*
 * Declares the commands the themes screen takes from its presenter and how Moxy keeps each one.
 */
package com.alnetor.memento.presentation.themes

import com.alnetor.recyclerview.IListItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ThemesView : MvpView {

    /**
     * AddToEndSingleStrategy keeps only the latest list and replays it to a view that attaches
     * later.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showItems(items: List<IListItem>)

    /**
     * SkipStrategy stores nothing, so a call made with no view attached is lost.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun openGame(id: String)

    @StateStrategyType(value = SkipStrategy::class)
    fun showSubscriptionScreen()
}
