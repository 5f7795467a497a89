/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * ChallengeDuelView$$State, which records and replays view commands.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.challenge

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChallengeDuelPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChallengeDuelView$$State`()
    }
}
