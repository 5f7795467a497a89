/*
 * Stands between the presenter and its attached views. Each view method wraps its arguments in a
 * command, records it in viewCommands, and forwards the call to every attached view. Commands are
 * recorded before the check for views, so calls made while no view is attached are still kept by
 * their strategy. A later view can then receive them through each command's apply. Each command
 * carries the method name and a strategy class. updateTestWords and toggleButtonDone use
 * AddToEndSingleStrategy, and the rest use OneExecutionStateStrategy, matching the annotations on
 * VocabularyTestChoiceWordsView.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.choicewords

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `VocabularyTestChoiceWordsView$$State` : MvpViewState<VocabularyTestChoiceWordsView>(), VocabularyTestChoiceWordsView {

    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // beforeApply runs before the view check so the strategy can store the command even when
        // no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.toggleProgress(show)
        }
        // afterApply is reached only when views exist, because the early return above skips it.
        viewCommands.afterApply(command)
    }

    override fun updateTestWords(words: List<TestWordViewItem>) {
        val command = UpdateTestWordsCommand(words)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.updateTestWords(words)
        }
        viewCommands.afterApply(command)
    }

    override fun toggleButtonDone(enable: Boolean) {
        val command = ToggleButtonDoneCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.toggleButtonDone(enable)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.close()
        }
        viewCommands.afterApply(command)
    }

    override fun goToNextPage() {
        val command = GoToNextPageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.goToNextPage()
        }
        viewCommands.afterApply(command)
    }

    inner class ToggleProgressCommand(val show: Boolean) : ViewCommand<VocabularyTestChoiceWordsView>(
        "toggleProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestChoiceWordsView) {
            mvpView.toggleProgress(show)
        }
    }

    inner class UpdateTestWordsCommand(val words: List<TestWordViewItem>) : ViewCommand<VocabularyTestChoiceWordsView>(
        "updateTestWords", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestChoiceWordsView) {
            mvpView.updateTestWords(words)
        }
    }

    inner class ToggleButtonDoneCommand(val enable: Boolean) : ViewCommand<VocabularyTestChoiceWordsView>(
        "toggleButtonDone", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestChoiceWordsView) {
            mvpView.toggleButtonDone(enable)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<VocabularyTestChoiceWordsView>(
        "showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestChoiceWordsView) {
            mvpView.showError(errorMessage)
        }
    }

    inner class CloseCommand : ViewCommand<VocabularyTestChoiceWordsView>(
        "close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestChoiceWordsView) {
            mvpView.close()
        }
    }

    inner class GoToNextPageCommand : ViewCommand<VocabularyTestChoiceWordsView>(
        "goToNextPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestChoiceWordsView) {
            mvpView.goToNextPage()
        }
    }

}
