/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * VocabularyTestChoiceWordsView$$State, which holds commands meant for the screen's views.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `VocabularyTestChoiceWordsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VocabularyTestChoiceWordsView$$State`()
    }
}
