/*
 * Declares the commands a presenter sends to the dashboard screen, and through each annotation
 * sets how the state layer keeps a command for a view that attaches later: one-time signals,
 * latest-value updates, and navigation that is dropped when no view is present.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainDashboardView : MvpView {

    /**
     * Progress and error are delivered once; if no view is attached they wait for the next attach
     * and are then discarded, so a recreated screen does not reshow an old error.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    /**
     * Only the latest words count is kept and replayed to each newly attached view, so a recreated
     * screen shows current numbers.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateWordsCount(repeatWordsCount: Int, learningWordsCount: Int, wordsProgress: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDailyTimeProgress(currentTimeMinutes: Int, totalTimeMinutes: Int, percent: Float)

    /**
     * Navigation commands are not stored: a call made while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openVocabularyTest()

    @StateStrategyType(SkipStrategy::class)
    fun openRepeatingWords()

    @StateStrategyType(SkipStrategy::class)
    fun openNotWordsToRepeat()

    @StateStrategyType(SkipStrategy::class)
    fun openLearningWords()

    @StateStrategyType(SkipStrategy::class)
    fun openAddToLearWords()

    @StateStrategyType(SkipStrategy::class)
    fun showNotEnoughWordsToLearnDialog(necessaryWordsCount: Int)

    @StateStrategyType(SkipStrategy::class)
    fun openDailyChange(currentGoalMinutes: Int)

    /**
     * Kept like the counters, so the button's enabled state survives view recreation.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableRepeatButton(enable: Boolean)

}
