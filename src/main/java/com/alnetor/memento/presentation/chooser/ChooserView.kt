package com.alnetor.memento.presentation.chooser

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChooserView : MvpView {

    /**
     * Not replayed; a view attaching later starts its own load.
     */
    @StateStrategyType(SkipStrategy::class)
    fun toggleProgress(isVisible: Boolean)
}
