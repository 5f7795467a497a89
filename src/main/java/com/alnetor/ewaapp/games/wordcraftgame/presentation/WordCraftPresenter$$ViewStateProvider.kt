/*
 * Gives Moxy the view state for the wordcraft presenter, which holds the commands sent to its
 * views.
 */
package com.alnetor.ewaapp.games.wordcraftgame.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WordCraftPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object, so none is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `WordCraftView$$State`()
}
