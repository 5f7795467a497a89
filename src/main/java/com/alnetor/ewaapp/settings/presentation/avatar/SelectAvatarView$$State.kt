/*
 * Stands between presenter and views. Each SelectAvatarView call is wrapped in a command that goes
 * to viewCommands before and after it is applied to every attached view. If no view is attached,
 * the call returns after beforeApply, and the command stays stored for replay when a view
 * attaches. Inner command classes carry the arguments and a strategy. The four display calls use
 * AddToEndSingleStrategy. Errors, opening the duel game and closing the dialog use
 * OneExecutionStateStrategy.
 */
package com.alnetor.ewaapp.settings.presentation.avatar

import com.alnetor.ewa_core.domain.model.Avatar

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SelectAvatarView$$State` : MvpViewState<SelectAvatarView>(), SelectAvatarView {

    override fun showUserName(userName: String) {
        val command = ShowUserNameCommand(userName)
        // Recorded first so a view attaching later can replay it; under AddToEndSingleStrategy an
        // earlier showUserName command is replaced.
        viewCommands.beforeApply(command)

        // With no view attached, the command only waits in viewCommands.
        if (hasNotView()) {
            return
        }

        // Applied to every attached view, not only one.
        views.forEach { view ->
            view.showUserName(userName)
        }

        // afterApply lets the strategy drop one-shot commands; for this add-to-end-single command
        // it keeps it stored.
        viewCommands.afterApply(command)
    }

    override fun showAvatars(avatars: List<Avatar>) {
        val command = ShowAvatarsCommand(avatars)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showAvatars(avatars)
        }

        viewCommands.afterApply(command)
    }

    override fun toggleButton(enable: Boolean) {
        val command = ToggleButtonCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.toggleButton(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun selectAvatar(avatar: Avatar) {
        val command = SelectAvatarCommand(avatar)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.selectAvatar(avatar)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorMessage: String) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showError(errorMessage)
        }

        // OneExecutionStateStrategy removes the error here, so it is shown once and not replayed;
        // if no view was attached it stays queued until one attaches.
        viewCommands.afterApply(command)
    }

    override fun openDuelGame() {
        val command = OpenDuelGameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.openDuelGame()
        }

        viewCommands.afterApply(command)
    }

    override fun closeDialog() {
        // Queued like the error: with no view attached, the dialog closes only when a view next
        // attaches.
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.closeDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the last name so a reattached view shows it again; only the newest command of this
     * kind is kept.
     */
    inner class ShowUserNameCommand(val userName: String) : ViewCommand<SelectAvatarView>("showUserName",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAvatarView) {
            mvpView.showUserName(userName)
        }
    }

    inner class ShowAvatarsCommand(val avatars: List<Avatar>) : ViewCommand<SelectAvatarView>("showAvatars",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAvatarView) {
            mvpView.showAvatars(avatars)
        }
    }

    inner class ToggleButtonCommand(val enable: Boolean) : ViewCommand<SelectAvatarView>("toggleButton",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAvatarView) {
            mvpView.toggleButton(enable)
        }
    }

    inner class SelectAvatarCommand(val avatar: Avatar) : ViewCommand<SelectAvatarView>("selectAvatar",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAvatarView) {
            mvpView.selectAvatar(avatar)
        }
    }

    /**
     * One-shot: applied once, then dropped so a view that attaches again does not see the error
     * twice.
     */
    inner class ShowErrorCommand(val errorMessage: String) : ViewCommand<SelectAvatarView>("showError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAvatarView) {
            mvpView.showError(errorMessage)
        }
    }

    inner class OpenDuelGameCommand : ViewCommand<SelectAvatarView>("openDuelGame",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAvatarView) {
            mvpView.openDuelGame()
        }
    }

    inner class CloseDialogCommand : ViewCommand<SelectAvatarView>("closeDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAvatarView) {
            mvpView.closeDialog()
        }
    }
}
