/*
 * Sits between the presenter and its views. Each call becomes a command, is recorded through
 * viewCommands according to its strategy, and is forwarded to every attached view before
 * afterApply runs.
 */
package com.alnetor.ewaapp.leaveemail.ui

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `LeaveEmailView$$State` : MvpViewState<LeaveEmailView>(), LeaveEmailView {

    override fun updateButton(isValid: Boolean) {
        val command = UpdateButtonCommand(isValid)
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped, so the command is left in whatever state
        // beforeApply put it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateButton(isValid)
        }

        viewCommands.afterApply(command)
    }

    override fun roadNext() {
        val command = RoadNextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.roadNext()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest updateButton is kept, so a view that attaches later receives the last
     * validity.
     */
    inner class UpdateButtonCommand(
        val isValid: Boolean
    ) : ViewCommand<LeaveEmailView>(
        "updateButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: LeaveEmailView) {
            mvpView.updateButton(isValid)
        }
    }

    /**
     * This command is not stored, so a view that attaches later never receives it.
     */
    inner class RoadNextCommand : ViewCommand<LeaveEmailView>("roadNext", SkipStrategy::class.java) {
        override fun apply(mvpView: LeaveEmailView) {
            mvpView.roadNext()
        }
    }
}
