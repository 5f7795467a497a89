package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its name
class `VocabularyTestResultPresenter$$ViewStateProvider`: ViewStateProvider()  {
    /**
     * Each call builds a new state, so commands queued for one presenter never reach another
     * presenter's views.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VocabularyTestResultView$$State`()
    }
}
