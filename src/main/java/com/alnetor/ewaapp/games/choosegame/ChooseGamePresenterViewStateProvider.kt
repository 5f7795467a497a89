/*
 * Gives Moxy a new ChooseGameView$$State instance as ChooseGamePresenter's view state.
 */
package com.alnetor.ewaapp.games.choosegame

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChooseGamePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChooseGameView$$State`()
}
