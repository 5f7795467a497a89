/*
 * Implements UserStatisticsView as a Moxy view state that sits between the presenter and the real
 * views. Every interface call is wrapped in a command object, recorded in the viewCommands queue,
 * forwarded to each attached view, and then handed back to the queue. The command's strategy class
 * decides what the queue keeps, so a view that attaches later is brought up to date by replaying
 * the stored commands through their apply methods. Every method follows the same four steps, so a
 * new view method needs both a forwarding override and a matching inner command class.
 */
package com.alnetor.ewaapp.presentation.statistic.presentation

import com.alnetor.ewa_core.domain.model.UserProgressPeriod
import java.util.Date
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" suffix of the view's name
class `UserStatisticsView$$State`: MvpViewState<UserStatisticsView>(), UserStatisticsView {

    /**
     * The command is built first so the queue can hold it even when no view can receive the call
     * yet.
     */
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // beforeApply runs the strategy's rule for adding this command to the replay queue. It
        // must come before the view check so that a call made while no view is attached is not
        // lost.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here and skips afterApply, so the command stays
        // queued and is replayed when a view attaches.
        if (hasNotView()) return

        // Calls each view directly rather than through command.apply, and both reach the same view
        // method with the same arguments.
        views.forEach { it.toggleProgress(show) }

        // afterApply lets the strategy prune the queue after delivery. For the one-execution
        // strategy this drops the command so it is not shown again on re-attach.
        viewCommands.afterApply(command)
    }

    /**
     * Stores the arguments for replay. The string tag and the strategy class passed to ViewCommand
     * identify the command to the queue.
     */
    inner class ToggleProgressCommand internal constructor(
        @JvmField val show: Boolean
    ) : ViewCommand<UserStatisticsView>("toggleProgress", OneExecutionStateStrategy::class.java) {

        /**
         * Called by Moxy when it replays the queue to a newly attached view.
         */
        override fun apply(mvpView: UserStatisticsView) {
            mvpView.toggleProgress(show)
        }
    }

    /**
     * Errors are one-shot like progress, so once delivered, the same message is not shown again to
     * a re-attached view.
     */
    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(errorMessage) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand internal constructor(
        @JvmField val errorMessage: String
    ) : ViewCommand<UserStatisticsView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.showError(errorMessage)
        }
    }

    /**
     * From here on every command uses AddToEndSingleStrategy. afterApply leaves the command in the
     * queue, and a later call of the same method replaces it, so a re-attached view receives only
     * the last value of each.
     */
    override fun updateTotalWords(totalWords: Int) {
        val command = UpdateTotalWordsCommand(totalWords)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateTotalWords(totalWords) }

        viewCommands.afterApply(command)
    }

    inner class UpdateTotalWordsCommand internal constructor(
        @JvmField val totalWords: Int
    ) : ViewCommand<UserStatisticsView>("updateTotalWords", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.updateTotalWords(totalWords)
        }
    }

    override fun initTabsPeriods(periods: List<UserProgressPeriod>, selected: UserProgressPeriod) {
        val command = InitTabsPeriodsCommand(periods, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initTabsPeriods(periods, selected) }

        viewCommands.afterApply(command)
    }

    inner class InitTabsPeriodsCommand internal constructor(
        @JvmField val periods: List<UserProgressPeriod>,
        @JvmField val selected: UserProgressPeriod
    ) : ViewCommand<UserStatisticsView>("initTabsPeriods", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.initTabsPeriods(periods, selected)
        }
    }

    override fun updateCountWordsOnPeriods(periodWithCountWords: Map<UserProgressPeriod, Int>) {
        val command = UpdateCountWordsOnPeriodsCommand(periodWithCountWords)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateCountWordsOnPeriods(periodWithCountWords) }

        viewCommands.afterApply(command)
    }

    inner class UpdateCountWordsOnPeriodsCommand internal constructor(
        @JvmField val periodWithCountWords: Map<UserProgressPeriod, Int>
    ) : ViewCommand<UserStatisticsView>("updateCountWordsOnPeriods", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.updateCountWordsOnPeriods(periodWithCountWords)
        }
    }

    /**
     * All four header arguments travel in one command, so the date range and the previous/next
     * flags are always replayed together and cannot get out of step.
     */
    override fun updateGraphHeader(dateRange: Pair<Date, Date>, period: UserProgressPeriod, availablePrevious: Boolean, availableNext: Boolean) {
        val command = UpdateGraphHeaderCommand(dateRange, period, availablePrevious, availableNext)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateGraphHeader(dateRange, period, availablePrevious, availableNext) }

        viewCommands.afterApply(command)
    }

    inner class UpdateGraphHeaderCommand internal constructor(
        @JvmField val dateRange: Pair<Date, Date>,
        @JvmField val period: UserProgressPeriod,
        @JvmField val availablePrevious: Boolean,
        @JvmField val availableNext: Boolean
    ) : ViewCommand<UserStatisticsView>("updateGraphHeader", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.updateGraphHeader(dateRange, period, availablePrevious, availableNext)
        }
    }

    override fun updateGraphGoals(wordsOnDays: List<Pair<Date, Int>>) {
        val command = UpdateGraphGoalsCommand(wordsOnDays)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateGraphGoals(wordsOnDays) }

        viewCommands.afterApply(command)
    }

    inner class UpdateGraphGoalsCommand internal constructor(
        @JvmField val wordsOnDays: List<Pair<Date, Int>>
    ) : ViewCommand<UserStatisticsView>("updateGraphGoals", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.updateGraphGoals(wordsOnDays)
        }
    }

    /**
     * scrollDown is kept for replay like the state updates, so a view attaching later receives the
     * last scroll request again along with the expand state.
     */
    override fun scrollDown(expandState: SearchWordsExpandState) {
        val command = ScrollDownCommand(expandState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.scrollDown(expandState) }

        viewCommands.afterApply(command)
    }

    inner class ScrollDownCommand internal constructor(
        @JvmField val expandState: SearchWordsExpandState
    ) : ViewCommand<UserStatisticsView>("scrollDown", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.scrollDown(expandState)
        }
    }

    override fun updateExpandState(expandState: SearchWordsExpandState) {
        val command = UpdateExpandStateCommand(expandState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateExpandState(expandState) }

        viewCommands.afterApply(command)
    }

    inner class UpdateExpandStateCommand internal constructor(
        @JvmField val expandState: SearchWordsExpandState
    ) : ViewCommand<UserStatisticsView>("updateExpandState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.updateExpandState(expandState)
        }
    }

    /**
     * The last query and word type stay queued, so a re-attached view receives this search call
     * again.
     */
    override fun search(query: String, wordType: String) {
        val command = SearchCommand(query, wordType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.search(query, wordType) }

        viewCommands.afterApply(command)
    }

    inner class SearchCommand internal constructor(
        @JvmField val query: String,
        @JvmField val wordType: String
    ) : ViewCommand<UserStatisticsView>("search", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.search(query, wordType)
        }
    }

    override fun initTabsWordTypes(wordTypes: List<String>, selected: String) {
        val command = InitTabsWordTypesCommand(wordTypes, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initTabsWordTypes(wordTypes, selected) }

        viewCommands.afterApply(command)
    }

    inner class InitTabsWordTypesCommand internal constructor(
        @JvmField val wordTypes: List<String>,
        @JvmField val selected: String
    ) : ViewCommand<UserStatisticsView>("initTabsWordTypes", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: UserStatisticsView) {
            mvpView.initTabsWordTypes(wordTypes, selected)
        }
    }
}
