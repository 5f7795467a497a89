/*
 * Gives Moxy the view state for VocabularyTestCheckWordsPresenter, a new
 * VocabularyTestCheckWordsView$$State on each call.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `VocabularyTestCheckWordsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VocabularyTestCheckWordsView$$State`()
    }
}
