/*
 * Stands between the presenter and any attached views. Each view call wraps its arguments in a
 * command and records it in viewCommands according to that method's strategy. The call then goes
 * to every attached view, and afterwards the strategy updates the queue. With no view attached,
 * the call is only recorded, so a later view gets the queued commands replayed. The strategies
 * match the annotations on VocabularyTestResultView.
 */
package com.alnetor.ewaapp.presentation.vocabulary.presentation.resulttest

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `VocabularyTestResultView$$State` : MvpViewState<VocabularyTestResultView>(),
    VocabularyTestResultView {

    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        // The command is recorded before the view check, so it is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. A queued command then waits until a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toggleProgress(show)
        }

        // afterApply runs after delivery. For OneExecutionStateStrategy this removes the command
        // so it is not replayed.
        viewCommands.afterApply(command)
    }

    override fun toggleEnableButtonShare(enable: Boolean) {
        val command = ToggleEnableButtonShareCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toggleEnableButtonShare(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun toggleVisibleButtonShare(visible: Boolean) {
        val command = ToggleVisibleButtonShareCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toggleVisibleButtonShare(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        // Under OneExecutionStateStrategy, an error raised with no view attached stays queued and
        // is shown once when a view attaches.
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    override fun updateKnownData(known: Int, languageLevel: String) {
        val command = UpdateKnownDataCommand(known, languageLevel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateKnownData(known, languageLevel)
        }

        viewCommands.afterApply(command)
    }

    override fun close() {
        // Under SkipStrategy, a close requested while no view is attached is dropped, not
        // replayed.
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    override fun shareKnownWords(known: Int) {
        // Like close, a share request with no attached view is discarded.
        val command = ShareKnownWordsCommand(known)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.shareKnownWords(known)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The name "toggleProgress" is the key that AddToEndSingleStrategy replaces on.
     * toggleProgress(true) then toggleProgress(false) leaves only the false command queued.
     */
    inner class ToggleProgressCommand(val show: Boolean) :
        ViewCommand<VocabularyTestResultView>("toggleProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestResultView) {
            mvpView.toggleProgress(show)
        }
    }

    inner class ToggleEnableButtonShareCommand(val enable: Boolean) :
        ViewCommand<VocabularyTestResultView>("toggleEnableButtonShare", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestResultView) {
            mvpView.toggleEnableButtonShare(enable)
        }
    }

    inner class ToggleVisibleButtonShareCommand(val visible: Boolean) :
        ViewCommand<VocabularyTestResultView>("toggleVisibleButtonShare", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestResultView) {
            mvpView.toggleVisibleButtonShare(visible)
        }
    }

    inner class ShowErrorCommand(val errorMessage: String) :
        ViewCommand<VocabularyTestResultView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestResultView) {
            mvpView.showError(errorMessage)
        }
    }

    /**
     * Replaying this command on a recreated view restores the known count and level text without
     * reloading.
     */
    inner class UpdateKnownDataCommand(val known: Int, val languageLevel: String) :
        ViewCommand<VocabularyTestResultView>("updateKnownData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestResultView) {
            mvpView.updateKnownData(known, languageLevel)
        }
    }

    inner class CloseCommand :
        ViewCommand<VocabularyTestResultView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestResultView) {
            mvpView.close()
        }
    }

    inner class ShareKnownWordsCommand(val known: Int) :
        ViewCommand<VocabularyTestResultView>("shareKnownWords", SkipStrategy::class.java) {
        override fun apply(mvpView: VocabularyTestResultView) {
            mvpView.shareKnownWords(known)
        }
    }

}
