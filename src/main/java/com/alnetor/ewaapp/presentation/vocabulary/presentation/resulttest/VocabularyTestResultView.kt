/*
 * Declares the screen's commands and, through annotations, how the generated state replays each
 * one. Progress, share-button state and result data persist for views that attach later. Errors
 * are shown once. close and shareKnownWords are lost when no view is attached.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface VocabularyTestResultView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun toggleEnableButtonShare(enable: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun toggleVisibleButtonShare(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateKnownData(known: Int, languageLevel: String)

    @StateStrategyType(value = SkipStrategy::class)
    fun close()

    @StateStrategyType(value = SkipStrategy::class)
    fun shareKnownWords(known: Int)

}
