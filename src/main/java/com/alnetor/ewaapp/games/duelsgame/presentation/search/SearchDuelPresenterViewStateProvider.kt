/*
 * Gives Moxy the SearchDuelView$$State instance that records and replays commands for
 * SearchDuelPresenter.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SearchDuelPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchDuelView$$State`()
    }
}
