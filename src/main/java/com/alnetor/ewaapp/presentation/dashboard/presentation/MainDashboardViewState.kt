/*
 * Sits between the presenter and any attached dashboard views: each call wraps its arguments in a
 * command object, hands it to the command queue, and then forwards the same call to every attached
 * view. The strategy named in each command decides whether the queue keeps it and replays it to a
 * view that attaches later, which is why every call builds a command even when no view exists. The
 * inner command classes hold the arguments and re-run the call on a given view during replay; the
 * string passed to each is the tag the strategy uses to find earlier commands of the same kind.
 */
package com.alnetor.ewaapp.presentation.dashboard.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself so the presenter can call it as if it were the screen;
 * views holds the attached views and viewCommands the queue.
 */
open class `MainDashboardView$$State` : MvpViewState<MainDashboardView>(), MainDashboardView {

    /**
     * The order is fixed: beforeApply queues the command by its strategy before any view sees it,
     * and the early return leaves it queued so that a later attach replays it; afterApply runs
     * only once views have received it, letting a one-shot strategy drop it.
     */
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.toggleProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same pattern; with no view attached the error stays queued until the next attach and is
     * shown there once.
     */
    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With the keep-latest strategy, queuing replaces an earlier words-count command, so after
     * calls with (3, 10, 30) and then (5, 12, 40) a view attaching later receives only (5, 12,
     * 40).
     */
    override fun updateWordsCount(
        repeatWordsCount: Int,
        learningWordsCount: Int,
        wordsProgress: Int
    ) {
        val command = UpdateWordsCountCommand(repeatWordsCount, learningWordsCount, wordsProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.updateWordsCount(repeatWordsCount, learningWordsCount, wordsProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun updateDailyTimeProgress(
        currentTimeMinutes: Int,
        totalTimeMinutes: Int,
        percent: Float
    ) {
        // percent is passed through unchanged; this layer does not check it against
        // currentTimeMinutes and totalTimeMinutes.
        val command =
            UpdateDailyTimeProgressCommand(currentTimeMinutes, totalTimeMinutes, percent)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.updateDailyTimeProgress(currentTimeMinutes, totalTimeMinutes, percent)
        }
        viewCommands.afterApply(command)
    }

    override fun openVocabularyTest() {
        // For skipped commands beforeApply keeps nothing, so if hasNotView is true the navigation
        // is simply lost rather than deferred.
        val command = OpenVocabularyTestCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openVocabularyTest()
        }
        viewCommands.afterApply(command)
    }

    override fun openRepeatingWords() {
        val command = OpenRepeatingWordsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openRepeatingWords()
        }
        viewCommands.afterApply(command)
    }

    override fun openNotWordsToRepeat() {
        val command = OpenNotWordsToRepeatCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openNotWordsToRepeat()
        }
        viewCommands.afterApply(command)
    }

    override fun openLearningWords() {
        val command = OpenLearningWordsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openLearningWords()
        }
        viewCommands.afterApply(command)
    }

    override fun openAddToLearWords() {
        val command = OpenAddToLearWordsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openAddToLearWords()
        }
        viewCommands.afterApply(command)
    }

    override fun showNotEnoughWordsToLearnDialog(necessaryWordsCount: Int) {
        val command = ShowNotEnoughWordsToLearnDialogCommand(necessaryWordsCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showNotEnoughWordsToLearnDialog(necessaryWordsCount)
        }
        viewCommands.afterApply(command)
    }

    override fun openDailyChange(currentGoalMinutes: Int) {
        val command = OpenDailyChangeCommand(currentGoalMinutes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openDailyChange(currentGoalMinutes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept as latest-only, so a view that reattaches gets the last enabled flag and none of the
     * older ones.
     */
    override fun enableRepeatButton(enable: Boolean) {
        val command = EnableRepeatButtonCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.enableRepeatButton(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores the call's arguments and re-issues the call in apply, which the
     * queue uses when replaying to a newly attached view.
     */
    inner class EnableRepeatButtonCommand(val enable: Boolean) :
        ViewCommand<MainDashboardView>("enableRepeatButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.enableRepeatButton(enable)
        }
    }

    inner class OpenDailyChangeCommand(val currentGoalMinutes: Int) :
        ViewCommand<MainDashboardView>("openDailyChange", SkipStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.openDailyChange(currentGoalMinutes)
        }
    }

    inner class ShowNotEnoughWordsToLearnDialogCommand(val necessaryWordsCount: Int) :
        ViewCommand<MainDashboardView>(
            "showNotEnoughWordsToLearnDialog",
            SkipStrategy::class.java
        ) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.showNotEnoughWordsToLearnDialog(necessaryWordsCount)
        }
    }

    inner class OpenAddToLearWordsCommand :
        ViewCommand<MainDashboardView>("openAddToLearWords", SkipStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.openAddToLearWords()
        }
    }

    inner class OpenLearningWordsCommand :
        ViewCommand<MainDashboardView>("openLearningWords", SkipStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.openLearningWords()
        }
    }

    inner class OpenNotWordsToRepeatCommand :
        ViewCommand<MainDashboardView>("openNotWordsToRepeat", SkipStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.openNotWordsToRepeat()
        }
    }

    inner class OpenRepeatingWordsCommand :
        ViewCommand<MainDashboardView>("openRepeatingWords", SkipStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.openRepeatingWords()
        }
    }

    inner class OpenVocabularyTestCommand :
        ViewCommand<MainDashboardView>("openVocabularyTest", SkipStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.openVocabularyTest()
        }
    }

    /**
     * Fields are read-only values captured at call time, so a replayed command shows the values
     * from when it was issued, not current ones.
     */
    inner class UpdateDailyTimeProgressCommand(
        val currentTimeMinutes: Int,
        val totalTimeMinutes: Int,
        val percent: Float
    ) : ViewCommand<MainDashboardView>(
        "updateDailyTimeProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.updateDailyTimeProgress(currentTimeMinutes, totalTimeMinutes, percent)
        }
    }

    /**
     * The tag is what the keep-latest strategy compares when removing earlier commands, so
     * commands sharing a tag replace each other.
     */
    inner class UpdateWordsCountCommand(
        val repeatWordsCount: Int,
        val learningWordsCount: Int,
        val wordsProgress: Int
    ) : ViewCommand<MainDashboardView>("updateWordsCount", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.updateWordsCount(repeatWordsCount, learningWordsCount, wordsProgress)
        }
    }

    /**
     * Applied during replay at most once, after which afterApply on the one-shot strategy removes
     * it from the queue.
     */
    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<MainDashboardView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.showError(errorMessage)
        }
    }

    /**
     * Each show flag is its own command; since each runs once and in order, a show then a hide
     * queued while detached are both delivered in that order.
     */
    inner class ToggleProgressCommand(val show: Boolean) :
        ViewCommand<MainDashboardView>("toggleProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MainDashboardView) {
            mvpView.toggleProgress(show)
        }
    }

}
