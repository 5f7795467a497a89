/*
 * Declares the calls a presenter makes to show user statistics: progress and errors, word counts,
 * period and word-type tabs, the graph header with previous/next flags, per-day points, expand
 * state and search. Each method's strategy tells Moxy whether a view that attaches later gets the
 * call replayed.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import java.util.Date
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface UserStatisticsView : MvpView {

    /**
     * One-shot: delivered once, to the current views or to the next one attached, and then dropped
     * from the replay queue.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toggleProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(errorMessage: String)

    /**
     * Kept for replay, and a newer call of the same method replaces the older one, so a
     * re-attached view gets only the latest value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTotalWords(totalWords: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initTabsPeriods(periods: List<UserProgressPeriod>, selected: UserProgressPeriod)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCountWordsOnPeriods(periodWithCountWords: Map<UserProgressPeriod, Int>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateGraphHeader(dateRange: Pair<Date, Date>, period: UserProgressPeriod, availablePrevious: Boolean, availableNext: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateGraphGoals(wordsOnDays: List<Pair<Date, Int>>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollDown(expandState: SearchWordsExpandState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateExpandState(expandState: SearchWordsExpandState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun search(query: String, wordType: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initTabsWordTypes(wordTypes: List<String>, selected: String)
}
