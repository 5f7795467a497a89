/*
 * Implements MementoResultView as Moxy's view state, which records presenter calls and forwards
 * them to every attached view. Each method wraps its arguments in a matching command and lets the
 * command queue apply the method's strategy. It then forwards the call to the attached views and
 * lets the queue finish the command. When no view is attached, the call is only queued or dropped,
 * as its strategy says. When a view attaches, Moxy replays the queued commands through each
 * command's apply.
 */
package com.alnetor.memento.presentation.result

import com.alnetor.share.analytic.ShareAnalyticParams
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by this generated class name
open class `MementoResultView$$State` : MvpViewState<MementoResultView>(), MementoResultView {
    override fun backToThemes() {
        val command = BackToThemesCommand()
        // beforeApply runs before the views are touched, so the queue reflects the call even when
        // no view is attached; with AddToEndSingleStrategy it replaces an earlier queued command
        // of the same kind, and with SkipStrategy it stores nothing.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return

        // Every attached view gets the call, not only the first.
        views.forEach { it.backToThemes() }

        // afterApply lets the strategy clean up once the views have the call, which removes a
        // one-execution command from the queue.
        viewCommands.afterApply(command)
    }

    override fun showReward(reward: String) {
        val command = ShowRewardCommand(reward)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showReward(reward) }

        viewCommands.afterApply(command)
    }

    override fun showWordsWithErrors(count: String) {
        val command = ShowWordsWithErrorsCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWordsWithErrors(count) }

        viewCommands.afterApply(command)
    }

    override fun showWordsWithoutErrors(count: String) {
        val command = ShowWordsWithoutErrorsCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWordsWithoutErrors(count) }

        viewCommands.afterApply(command)
    }

    override fun setLearnWordsButtonVisibility(isVisible: Boolean) {
        val command = SetLearnWordsButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setLearnWordsButtonVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered straight away to attached views, or held and handed to the next view that
     * attaches, and then removed from the queue.
     */
    override fun addWordToDictionaryProgress(isInProgress: Boolean) {
        val command = AddWordToDictionaryProgressCommand(isInProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addWordToDictionaryProgress(isInProgress) }

        viewCommands.afterApply(command)
    }

    override fun addWordToDictionaryEnabled(enabled: Boolean) {
        val command = AddWordToDictionaryEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addWordToDictionaryEnabled(enabled) }

        viewCommands.afterApply(command)
    }

    override fun showShareButton() {
        val command = ShowShareButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showShareButton() }

        viewCommands.afterApply(command)
    }

    override fun showShareDialog(shareAnalyticParams: ShareAnalyticParams) {
        val command = ShowShareDialogCommand(shareAnalyticParams)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showShareDialog(shareAnalyticParams) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class below pairs a view method name with the strategy class that the interface
     * annotation declares. Its apply repeats the original call with the captured arguments when
     * the queue replays it.
     */
    inner class BackToThemesCommand : ViewCommand<MementoResultView>(
        "backToThemes", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: MementoResultView) {
            mvpView.backToThemes()
        }
    }

    /**
     * The captured reward string is replayed unchanged, so a view attaching later shows the latest
     * reward passed in.
     */
    inner class ShowRewardCommand(
        val reward: String
    ) : ViewCommand<MementoResultView>(
        "showReward", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MementoResultView) {
            mvpView.showReward(reward)
        }
    }

    inner class ShowWordsWithErrorsCommand(
        val count: String
    ) : ViewCommand<MementoResultView>(
        "showWordsWithErrors", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MementoResultView) {
            mvpView.showWordsWithErrors(count)
        }
    }

    inner class ShowWordsWithoutErrorsCommand(
        val count: String
    ) : ViewCommand<MementoResultView>(
        "showWordsWithoutErrors", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MementoResultView) {
            mvpView.showWordsWithoutErrors(count)
        }
    }

    inner class SetLearnWordsButtonVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<MementoResultView>(
        "setLearnWordsButtonVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MementoResultView) {
            mvpView.setLearnWordsButtonVisibility(isVisible)
        }
    }

    inner class AddWordToDictionaryProgressCommand(
        val isInProgress: Boolean
    ) : ViewCommand<MementoResultView>(
        "addWordToDictionaryProgress", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MementoResultView) {
            mvpView.addWordToDictionaryProgress(isInProgress)
        }
    }

    inner class AddWordToDictionaryEnabledCommand(
        val enabled: Boolean
    ) : ViewCommand<MementoResultView>(
        "addWordToDictionaryEnabled", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MementoResultView) {
            mvpView.addWordToDictionaryEnabled(enabled)
        }
    }

    /**
     * Carries no arguments, so replaying it just shows the share button again.
     */
    inner class ShowShareButtonCommand : ViewCommand<MementoResultView>(
        "showShareButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MementoResultView) {
            mvpView.showShareButton()
        }
    }

    /**
     * With SkipStrategy the queue keeps no copy, so a share dialog is never replayed to a view
     * that attaches later.
     */
    inner class ShowShareDialogCommand(
        val shareAnalyticParams: ShareAnalyticParams
    ) : ViewCommand<MementoResultView>(
        "showShareDialog", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: MementoResultView) {
            mvpView.showShareDialog(shareAnalyticParams)
        }
    }
}
