package com.alnetor.ewaapp.games.wordcraftgame.presentation

import com.alnetor.ewaapp.games.wordcraftgame.presentation.finish.`FinishWordCraftView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its generated class name.
open class `WordCraftResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a fresh state object, which holds view commands to replay when a view
     * reattaches.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `FinishWordCraftView$$State`()
}
