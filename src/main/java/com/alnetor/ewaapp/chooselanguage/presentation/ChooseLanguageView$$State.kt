/*
 * Moxy view state for ChooseLanguageView. It records each call as a command so that views
 * attaching later can be replayed. Every method follows the same order: build the command, give it
 * to viewCommands.beforeApply, return if no view is attached, forward the call to every attached
 * view, then call afterApply. Each command's strategy decides what the queue keeps.
 * AddToEndSingleStrategy keeps only the newest command with the same tag, and
 * OneExecutionStateStrategy removes a command once it has been applied.
 */
package com.alnetor.ewaapp.chooselanguage.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call these methods through viewState, never on the view directly.
 */
class `ChooseLanguageView$$State` : MvpViewState<ChooseLanguageView>(), ChooseLanguageView {

    override fun setupTitle(title: String) {
        val command = SetupTitleCommand(title)
        // The command is queued first, so it is kept even when no view is attached. For
        // setupTitle, the strategy replaces any earlier setupTitle command.
        viewCommands.beforeApply(command)
        // With no view attached, the queued command is replayed when a view attaches.
        if (hasNotView()) return
        views.forEach { it.setupTitle(title) }
        // After delivery the strategy may trim the queue. For this strategy the command stays, so
        // a recreated view gets the title again.
        viewCommands.afterApply(command)
    }

    /**
     * The tag "setupTitle" is the key the strategy uses to find and replace earlier commands of
     * the same kind.
     */
    inner class SetupTitleCommand internal constructor(@JvmField val title: String) :
        ViewCommand<ChooseLanguageView>("setupTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChooseLanguageView) = mvpView.setupTitle(title)
    }

    override fun updateLanguageItems(items: List<String>) {
        val command = UpdateLanguageItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateLanguageItems(items) }
        viewCommands.afterApply(command)
    }

    /**
     * A new list replaces the previous one in the queue, so only the latest list is replayed.
     */
    inner class UpdateLanguageItemsCommand internal constructor(@JvmField val items: List<String>) :
        ViewCommand<ChooseLanguageView>("updateLanguageItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChooseLanguageView) = mvpView.updateLanguageItems(items)
    }

    override fun updateSelectItem(selectItem: String?) {
        val command = UpdateSelectItemCommand(selectItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateSelectItem(selectItem) }
        viewCommands.afterApply(command)
    }

    /**
     * The value may be null, and a replayed view receives the same null.
     */
    inner class UpdateSelectItemCommand internal constructor(@JvmField val selectItem: String?) :
        ViewCommand<ChooseLanguageView>("updateSelectItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChooseLanguageView) = mvpView.updateSelectItem(selectItem)
    }

    override fun toggleAcceptButton(enable: Boolean) {
        val command = ToggleAcceptButtonCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toggleAcceptButton(enable) }
        viewCommands.afterApply(command)
    }

    inner class ToggleAcceptButtonCommand internal constructor(@JvmField val enable: Boolean) :
        ViewCommand<ChooseLanguageView>("toggleAcceptButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChooseLanguageView) = mvpView.toggleAcceptButton(enable)
    }

    /**
     * Only the latest progress state is kept, so a view attaching during a load sees the spinner
     * and later sees it hidden.
     */
    override fun toggleProgress(show: Boolean) {
        val command = ToggleProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toggleProgress(show) }
        viewCommands.afterApply(command)
    }

    inner class ToggleProgressCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<ChooseLanguageView>("toggleProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChooseLanguageView) = mvpView.toggleProgress(show)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(errorMessage) }
        viewCommands.afterApply(command)
    }

    /**
     * The error is delivered once. If no view is attached, it waits in the queue until the next
     * view attaches and is then dropped.
     */
    inner class ShowErrorCommand internal constructor(@JvmField val errorMessage: String) :
        ViewCommand<ChooseLanguageView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChooseLanguageView) = mvpView.showError(errorMessage)
    }

    override fun showAttention() {
        val command = ShowAttentionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAttention() }
        viewCommands.afterApply(command)
    }

    /**
     * A one-shot command, so the confirmation prompt is not shown again when the view is recreated
     * after it was delivered.
     */
    inner class ShowAttentionCommand internal constructor() :
        ViewCommand<ChooseLanguageView>("showAttention", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChooseLanguageView) = mvpView.showAttention()
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

    /**
     * A one-shot command, so a view attaching after close was delivered is not closed again.
     */
    inner class CloseCommand internal constructor() :
        ViewCommand<ChooseLanguageView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChooseLanguageView) = mvpView.close()
    }
}
