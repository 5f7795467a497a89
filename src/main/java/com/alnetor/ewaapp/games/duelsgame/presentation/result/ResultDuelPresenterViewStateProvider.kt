/*
 * Moxy asks this provider for the presenter's view state; each call returns a new
 * ResultDuelView$$State.
 */
package com.alnetor.ewaapp.games.duelsgame.presentation.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ResultDuelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ResultDuelView$$State`()
}
