/*
 * Moxy view state for ChooserView that forwards toggleProgress to the attached views.
 */
package com.alnetor.memento.presentation.chooser

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

internal open class `ChooserView$$State` : MvpViewState<ChooserView>(), ChooserView {

    override fun toggleProgress(isVisible: Boolean) {
        val command = ToggleProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        // With SkipStrategy the command is not kept, so a view that attaches later never receives
        // a missed progress change.
        if (hasNotView()) return

        views.forEach { view ->
            view.toggleProgress(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the visibility so Moxy can apply it to a view.
     */
    open inner class ToggleProgressCommand(
        val isVisible: Boolean
    ) : ViewCommand<ChooserView>("toggleProgress", SkipStrategy::class.java) {
        override fun apply(mvpView: ChooserView) {
            mvpView.toggleProgress(isVisible)
        }
    }
}
