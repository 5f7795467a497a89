/*
 * Declares the calls the presenter makes on the vocabulary test screen. By default each call runs
 * once, while the word list and done-button state are kept for views that attach later.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface VocabularyTestChoiceWordsView : MvpView{

    fun toggleProgress(show: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTestWords(words: List<TestWordViewItem>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun toggleButtonDone(enable: Boolean)
    fun showError(errorMessage: String)
    fun close()
    fun goToNextPage()
}
