/*
 * Declares what the presenter may ask of the check-words screen, each call tagged with a Moxy
 * strategy. Progress, word and variants use AddToEndSingleStrategy, so a re-attached view gets
 * their latest values. The loader toggle, close and navigation run only once.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface VocabularyTestCheckWordsView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateWordProgress(progress: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTestWord(testWort: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTestVariants(variants: List<TestVariantViewItem>, changeSetAnimation: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToResult()
}
