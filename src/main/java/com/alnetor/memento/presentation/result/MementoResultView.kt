/*
 * Declares what the result screen's presenter can ask its view to do: return to themes, show the
 * reward and word counts, toggle the learn and add-to-dictionary controls, and offer sharing. Each
 * strategy annotation sets how Moxy's view state replays a call to a view that attaches later.
 */
package com.alnetor.memento.presentation.result

import com.alnetor.share.analytic.ShareAnalyticParams
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MementoResultView : MvpView {

    /**
     * Skipped calls are not kept, so navigation or a share dialog requested while no view is
     * attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun backToThemes()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReward(reward: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showWordsWithErrors(count: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showWordsWithoutErrors(count: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLearnWordsButtonVisibility(isVisible: Boolean)

    /**
     * Progress is delivered once, waiting for a view if none is attached, and is then dropped, so
     * a recreated view does not see stale progress.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addWordToDictionaryProgress(isInProgress: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun addWordToDictionaryEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showShareButton()

    @StateStrategyType(SkipStrategy::class)
    fun showShareDialog(shareAnalyticParams: ShareAnalyticParams)
}
