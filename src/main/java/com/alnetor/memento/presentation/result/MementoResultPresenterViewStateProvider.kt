package com.alnetor.memento.presentation.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
open class `MementoResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new `MementoResultView$$State`, so no state is shared between
     * presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MementoResultView$$State`()
    }
}
