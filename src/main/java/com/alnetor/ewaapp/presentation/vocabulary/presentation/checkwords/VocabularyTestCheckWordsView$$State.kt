/*
 * Stands between the presenter and any attached VocabularyTestCheckWordsView, recording each call
 * as a Moxy ViewCommand before forwarding it. Each method first queues its command through
 * viewCommands.beforeApply. It returns early when no view is attached; otherwise it calls every
 * attached view and then viewCommands.afterApply. The strategy class in each command decides what
 * survives for replay. AddToEndSingleStrategy keeps only the latest command of that kind, while
 * OneExecutionStateStrategy commands are removed once delivered.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.checkwords

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `VocabularyTestCheckWordsView$$State` : MvpViewState<VocabularyTestCheckWordsView>(),
    VocabularyTestCheckWordsView {

    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        viewCommands.beforeApply(command)

        // Without an attached view, the queued command waits and is replayed on the next attach;
        // one-shot commands such as goToResult wait as well.
        if (hasNotView()) return

        views.forEach { it.toggleProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun updateWordProgress(progress: Float) {
        val command = UpdateWordProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateWordProgress(progress) }
        viewCommands.afterApply(command)
    }

    override fun updateTestWord(testWort: String) {
        val command = UpdateTestWordCommand(testWort)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateTestWord(testWort) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the presenter's list, so a later replay shows the list's
     * contents at replay time.
     */
    override fun updateTestVariants(variants: List<TestVariantViewItem>, changeSetAnimation: Boolean) {
        val command = UpdateTestVariantsCommand(variants, changeSetAnimation)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateTestVariants(variants, changeSetAnimation) }
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    override fun goToResult() {
        val command = GoToResultCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.goToResult() }
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag; the strategy class decides how the
     * queue treats the command.
     */
    inner class ToggleProgressCommand(val show: Boolean) : ViewCommand<VocabularyTestCheckWordsView>(
        "toggleProgress", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VocabularyTestCheckWordsView) {
            mvpView.toggleProgress(show)
        }
    }

    inner class UpdateWordProgressCommand(val progress: Float) : ViewCommand<VocabularyTestCheckWordsView>(
        "updateWordProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VocabularyTestCheckWordsView) {
            mvpView.updateWordProgress(progress)
        }
    }

    inner class UpdateTestWordCommand(val testWort: String) : ViewCommand<VocabularyTestCheckWordsView>(
        "updateTestWord", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VocabularyTestCheckWordsView) {
            mvpView.updateTestWord(testWort)
        }
    }

    inner class UpdateTestVariantsCommand(val variants: List<TestVariantViewItem>,
                                          val changeSetAnimation: Boolean
    ) : ViewCommand<VocabularyTestCheckWordsView>(
        "updateTestVariants", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VocabularyTestCheckWordsView) {
            mvpView.updateTestVariants(variants, changeSetAnimation)
        }
    }

    inner class CloseCommand : ViewCommand<VocabularyTestCheckWordsView>(
        "close", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VocabularyTestCheckWordsView) {
            mvpView.close()
        }
    }

    /**
     * One-shot, so a re-created view is not sent to the result screen a second time; close works
     * the same way.
     */
    inner class GoToResultCommand : ViewCommand<VocabularyTestCheckWordsView>(
        "goToResult", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VocabularyTestCheckWordsView) {
            mvpView.goToResult()
        }
    }
}
